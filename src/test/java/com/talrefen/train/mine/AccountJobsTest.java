/*
 * Drives the app's account screens end to end under Robolectric through the Phone helper. Phone
 * starts activities, types into and clicks views by id or text, waits with await, and reaches
 * phone.server for recorded users, tokens, SMS codes and uploads. A fresh Phone is booted in setUp
 * and closed in tearDown. Shared helpers log in with the fixed password abc123, space taps apart,
 * read TextView text and answer the picture picker with a prepared file. The tests then check both
 * what the screens show and what the server stored.
 */
package com.talrefen.train.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.talrefen.train.Phone;
import com.talrefen.train.mvp.ui.activity.AboutActivity;
import com.talrefen.train.mvp.ui.activity.MainActivity;
import com.talrefen.train.mvp.ui.activity.WebViewActivity;
import com.talrefen.train.mvp.ui.activity.mine.AuthentificationActivity;
import com.talrefen.train.mvp.ui.activity.mine.LoginActivity;
import com.talrefen.train.mvp.ui.activity.mine.MyInfoActivity;
import com.talrefen.train.mvp.ui.activity.mine.RegisterActivity;
import com.talrefen.train.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/** Account and 我的: login, register, password, the 我的 tab, profile, real-name authentication, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Rebuilt by setUp before every test and closed by tearDown; every step of a test goes through
     * it.
     */
    private Phone phone;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the user has allowed the camera and storage (asked before the picture picker opens)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Booted only after the permissions are granted, so any screen opened from here on already
        // holds them.
        phone = Phone.boot();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones included, so each test's phone is closed.
        phone.close();
    }

    @Test
    public void logInWithPasswordAndMineTabShowsUser() {
        // Tapping 我的 while logged out opens the login screen instead of the tab.
        phone.launch(new Intent(app, MainActivity.class));
        tap("我的");
        assertTrue(phone.top() instanceof LoginActivity);
        phone.type("et_login_tel", "13800000001");
        phone.type("et_login_pwd", "abc123");
        // Checking remember here is what makes the next login screen come back with the password
        // already filled in.
        phone.click("cb_remember_pwd");
        phone.click("btn_login");
        assertTrue(phone.await(() -> phone.top() instanceof MainActivity));
        phone.click("我的");
        assertTrue(phone.await(() -> phone.shows("王秀兰")));
        assertTrue(phone.shows("已认证"));

        // the remembered password is offered next time; logging in without remembering forgets it
        sessionExpires();
        // The login screen that sessionExpires opens is prefilled with the remembered password.
        assertEquals("abc123", text("et_login_pwd"));
        // Clicking the checkbox again turns remembering off for this login, so the next screen
        // keeps the number but empties the password.
        phone.click("cb_remember_pwd");
        phone.click("btn_login");
        assertTrue(phone.await(() -> phone.top() instanceof MainActivity));
        sessionExpires();
        assertEquals("13800000001", text("et_login_tel"));
        assertEquals("", text("et_login_pwd"));
    }

    /** The server no longer knows the session: 我的 asks for it and the login screen opens. */
    private void sessionExpires() {
        // Planting a token the server does not know means the next request from 我的 is refused.
        // Switching to 首页 and back makes the tab ask again, and the login screen opens.
        PreferenceUtils.setUserToken("expired-token");
        tap("首页");
        tap("我的");
        assertTrue(phone.await(() -> phone.top() instanceof LoginActivity));
    }

    @Test
    public void logInWithSmsCodeAndWrongInputIsRefused() {
        // The number's format is checked with no wait, while the empty-password and wrong-password
        // messages are only awaited.
        phone.launch(new Intent(app, MainActivity.class));
        tap("我的");
        phone.type("et_login_tel", "1380000");
        phone.click("btn_login");
        assertTrue(phone.shows("手机号格式有误"));
        phone.type("et_login_tel", "13800000001");
        phone.click("btn_login");
        assertTrue(phone.await(() -> phone.shows("密码不能为空")));
        phone.type("et_login_pwd", "abc999");
        phone.click("btn_login");
        assertTrue(phone.await(() -> phone.shows("账号或密码错误")));

        // Switching to code login keeps btn_login, but it now needs et_login_code instead of the
        // password.
        phone.click("验证码登录");
        phone.type("et_login_tel", "13800000002");
        phone.click("btn_login");
        assertTrue(phone.await(() -> phone.shows("验证码不能为空")));
        phone.click("btn_login_get_code");
        // After a code is sent, the button counts down in seconds followed by S, for example 59S,
        // and stays disabled meanwhile.
        assertTrue(phone.await(() -> text("btn_login_get_code").matches("\\d+S")));
        assertFalse(phone.find("btn_login_get_code").isEnabled());
        String code = phone.server.lastSmsCode("13800000002");
        // Builds a code that is surely wrong: the real one plus one, kept to six digits. For
        // example, 123456 becomes 123457 and 999999 wraps to 000000.
        phone.type("et_login_code", String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        phone.click("btn_login");
        assertTrue(phone.await(() -> phone.shows("验证码错误或已过期")));
        phone.type("et_login_code", code);
        phone.click("btn_login");
        assertTrue(phone.await(() -> phone.top() instanceof MainActivity));
        phone.click("我的");
        assertTrue(phone.await(() -> phone.shows("李梅")));
        assertTrue(phone.shows("未认证"));
    }

    @Test
    public void registerWithSmsCode() {
        phone.launch(new Intent(app, MainActivity.class));
        tap("我的");
        // A logged-out 我的 tap leaves the login screen on top, whose menu_register entry opens
        // registration.
        tap("menu_register");
        assertTrue(phone.top() instanceof RegisterActivity);
        // the two agreement links of the text open the web page screen
        TextView accept = (TextView) phone.find("tv_accept_register");
        // The agreement text carries URLSpans. The loop relies on the first two being the user
        // agreement and then the privacy agreement.
        URLSpan[] links = ((Spanned) accept.getText()).getSpans(0, accept.length(), URLSpan.class);
        String[] titles = {"示例平台用户注册协议", "示例平台隐私协议"};
        for (int i = 0; i < 2; i++) {
            // Firing the span's onClick directly needs no touch position in the text. The idle
            // lets WebViewActivity come up before its title is read.
            links[i].onClick(accept);
            phone.idle(300);
            assertTrue(phone.top() instanceof WebViewActivity);
            assertEquals(titles[i], phone.top().getTitle().toString());
            phone.back();
        }

        phone.type("et_reg_tel", "13900000009");
        phone.click("btn_get_code");
        assertTrue(phone.await(() -> text("btn_get_code").matches("\\d+S")));
        assertFalse(phone.find("btn_get_code").isEnabled());
        // Advancing the main looper by sixty seconds runs the countdown out. The button then reads
        // 获取验证码 and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // a minute passes
        phone.idle(100);
        assertTrue(phone.shows("获取验证码") && phone.find("btn_get_code").isEnabled());

        // The code last sent to this number is still accepted after the countdown has ended.
        phone.type("et_reg_code", phone.server.lastSmsCode("13900000009"));
        phone.type("et_reg_pwd", "123456");
        // 123456 has an allowed length but only digits, so it fails the digit-and-letter rule
        // without a server call; pass99 passes.
        phone.click("btn_register");
        assertTrue(phone.shows("密码必须为6-12位，数字和字母组合"));
        phone.type("et_reg_pwd", "pass99");
        phone.click("btn_register");
        // With a valid password, registration still wants a referrer number unless the referrer
        // switch is flipped.
        assertTrue(phone.await(() -> phone.shows("请填写推荐人手机号")));
        // the referrer switch hides the referrer field and its check; a number typed before is not sent
        phone.type("et_reg_recommend_tel", "13900000008");
        // After flipping, the switch reads 有推荐人 and the referrer field is hidden. The number typed
        // into it is then not checked.
        phone.click("btn_no_recommend");
        assertTrue(phone.shows("有推荐人"));
        assertFalse(phone.find("et_reg_recommend_tel").isShown());
        phone.click("btn_register");
        assertTrue(phone.await(() -> phone.top() instanceof LoginActivity));

        // Registering returns to the login screen rather than logging in. The new account's
        // default name is 学员 followed by the number's last four digits, 0009 here.
        phone.type("et_login_tel", "13900000009");
        phone.type("et_login_pwd", "pass99");
        phone.click("btn_login");
        assertTrue(phone.await(() -> phone.top() instanceof MainActivity));
        phone.click("我的");
        assertTrue(phone.await(() -> phone.shows("学员0009")));
    }

    @Test
    public void changePasswordFromSettingsLogsOut() {
        login("13800000001");
        // Kept so the server can be asked afterwards whether this token still maps to a user.
        String oldToken = PreferenceUtils.getUserToken();
        tap("ll_setting");
        tap("ll_setting_account");
        phone.type("et_reset_old_pwd", "abc123");
        phone.type("et_reset_new_pwd", "abc456");
        phone.type("et_reset_new_pwd_check", "abc456");
        phone.click("btn_reset");
        // Saving a new password logs the user out and returns to MainActivity showing the
        // logged-out text.
        assertTrue(phone.await(() -> phone.top() instanceof MainActivity));
        assertTrue(phone.shows("未登录，请登录"));
        assertNull(phone.server.userOfToken(oldToken));

        // After the change, the old password is refused and only the new one logs in.
        tap("tv_user_name");
        phone.type("et_login_tel", "13800000001");
        phone.type("et_login_pwd", "abc123");
        phone.click("btn_login");
        assertTrue(phone.await(() -> phone.shows("账号或密码错误")));
        phone.type("et_login_pwd", "abc456");
        phone.click("btn_login");
        assertTrue(phone.await(() -> phone.top() instanceof MainActivity));
        assertTrue(phone.await(() -> phone.shows("王秀兰")));
    }

    @Test
    public void changePasswordRefusesBadInput() {
        login("13800000001");
        tap("ll_setting");
        tap("ll_setting_account");
        phone.type("et_reset_old_pwd", "abc123");
        // The checks run in order: new equal to old, then new against confirmation, then the old
        // password on the server. Each later case fixes the field the earlier one complained
        // about.
        phone.type("et_reset_new_pwd", "abc123");
        phone.type("et_reset_new_pwd_check", "abc123");
        phone.click("btn_reset");
        assertTrue(phone.shows("新密码与旧密码应不一致"));
        phone.type("et_reset_new_pwd", "abc456");
        phone.click("btn_reset");
        assertTrue(phone.await(() -> phone.shows("新密码和确认密码不一致")));
        phone.type("et_reset_new_pwd_check", "abc456");
        phone.type("et_reset_old_pwd", "abc000");
        phone.click("btn_reset");
        // A wrong old password is reported only by a toast, and the reset screen stays open.
        assertTrue(phone.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(phone.find("btn_reset").isShown());
    }

    @Test
    public void mineTabShowsUserAndChangesWorkerStatus() {
        login("13800000001");
        assertTrue(phone.shows("王秀兰") && phone.shows("已认证"));
        // All four counts come from this account's server data: 3 learning days, 2 courses, 1
        // certificate in all and 1 obtained.
        assertEquals("3", text("user_learn_day_num"));
        assertEquals("2", text("user_learn_course_num"));
        assertEquals("1", text("tv_user_all_cert_num"));
        assertEquals("1", text("tv_user_get_cert_num"));
        assertTrue(text("tv_vip_tip").startsWith("会员2030-06-30到期，剩余"));
        assertEquals("立即续费", text("btn_open_vip"));
        assertEquals("待岗-随时到岗", text("tv_worker_state"));

        // For this account, tapping the status row opens a picker of work states.
        tap("ll_serv_state");
        assertTrue(phone.shows("选择工作状态"));
        phone.click("在户-考虑机会");
        phone.click("确定");
        // After 确定, the server's status field for the account reads 7, and the label shows the
        // chosen state.
        assertTrue(phone.await(() -> "7".equals(phone.server.user("13800000001").get("status"))));
        assertEquals("在户-考虑机会", text("tv_worker_state"));
    }

    @Test
    public void mineTabOfUnverifiedNonVipUserOffersNoPickerForLockedStatus() {
        // An unverified account without membership shows the auth icon, an open-membership offer
        // and the status 上户, and its status row opens no picker.
        login("13800000002");
        assertTrue(phone.shows("李梅") && phone.shows("未认证"));
        assertTrue(phone.find("iv_auth").isShown());
        assertEquals("立即开通", text("btn_open_vip"));
        assertEquals("开通上户会员，享会员专属课程与服务", text("tv_vip_tip"));
        assertEquals("上户", text("tv_worker_state"));
        tap("ll_serv_state");
        assertFalse(phone.shows("选择工作状态"));
    }

    @Test
    public void profileChangesPhotosAndNicknameAndSaves() throws Exception {
        login("13800000002");
        tap("tv_user_name");
        assertTrue(phone.top() instanceof MyInfoActivity);
        assertEquals("李梅", text("tv_user_name"));
        // The avatar and certificate rows each open the picture picker. pick answers it and
        // returns the bytes it wrote, for comparison with what the server keeps.
        phone.click("ll_user_avatar");
        byte[] avatar = pick("avatar");
        phone.click("ll_user_cert");
        byte[] cert = pick("cert");
        phone.click("ll_user_name");
        // The nickname dialog's field is found by its hint text. The spaces around the name are
        // trimmed before it is shown.
        phone.field("昵称不能超过10个字").setText("  小李 ");
        phone.click("确定");
        // the edited nickname shows on the screen before saving
        assertEquals("小李", text("tv_user_name"));
        // 保存 sends the nickname and photos and closes the profile screen, returning to
        // MainActivity.
        phone.click("保存");
        assertTrue(phone.await(() -> phone.top() instanceof MainActivity));
        assertTrue(phone.shows("小李"));

        Map<String, Object> user = phone.server.user("13800000002");
        assertEquals("小李", user.get("username"));
        // The stored image URLs are fetched and must give back exactly the bytes that were picked.
        assertArrayEquals(avatar, fetch((String) user.get("headImageUrl")));
        assertArrayEquals(cert, fetch((String) user.get("certificateImageUrl")));
    }

    @Test
    public void nicknameMustBeOneToTenCharacters() {
        login("13800000002");
        tap("tv_user_name");
        phone.click("ll_user_name");
        // Input of only spaces counts as empty, and eleven characters exceeds the limit of ten.
        // Neither changes the shown name.
        phone.field("昵称不能超过10个字").setText("   ");
        phone.click("确定");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        phone.click("ll_user_name");
        phone.field("昵称不能超过10个字").setText("一二三四五六七八九十一");
        phone.click("确定");
        assertEquals("昵称不能超过10个字", ShadowToast.getTextOfLatestToast());
        assertEquals("李梅", text("tv_user_name"));
    }

    @Test
    public void verifiedUserProfileShowsIdNumberAndKeepsName() {
        login("13800000001");
        tap("tv_user_name");
        // A verified account shows its ID number. Clicking the name row opens no dialog, so no
        // field with that hint is found.
        assertEquals("110101198505120024", text("tv_user_auth"));
        phone.click("ll_user_name");
        assertNull(phone.field("昵称不能超过10个字"));
    }

    @Test
    public void realNameAuthenticationWithIdPhotos() throws Exception {
        login("13800000002");
        tap("iv_auth");
        assertTrue(phone.top() instanceof AuthentificationActivity);
        // Authentication stays disabled until both sides of the ID card are uploaded and read.
        assertFalse(phone.find("tv_authentication").isEnabled());
        phone.click("rel_positive_layout");
        pick("front");
        phone.click("rel_negative_layout");
        pick("back");
        // both sides uploaded: the recognition stand-in reads name and ID number
        assertTrue(phone.await(() -> phone.shows("110101198505120024")));
        assertEquals("李梅", text("tv_user_name"));
        assertTrue(phone.find("tv_authentication").isEnabled());

        // Deleting the front photo hides its delete icon, clears the read ID number and disables
        // the button again. Only a new front photo enables it again.
        phone.click("iv_delete_positive");
        assertFalse(phone.find("iv_delete_positive").isShown());
        assertFalse(phone.find("tv_authentication").isEnabled());
        assertEquals("", text("tv_id_card"));
        phone.click("rel_positive_layout");
        pick("front2");
        assertTrue(phone.await(() -> phone.find("tv_authentication").isEnabled()));
        phone.click("tv_authentication");
        assertTrue(phone.await(() -> phone.top() instanceof MainActivity));
        assertTrue(phone.await(() -> phone.shows("已认证")));
        // The server marks the account authenticated with 1 and keeps the ID number read from the
        // photos.
        assertEquals(1, phone.server.user("13800000002").get("hasAuthenticated"));
        assertEquals("110101198505120024", phone.server.user("13800000002").get("idNumber"));
    }

    /** Through the picture picker: a photo of over 1 MB is compressed before it is uploaded. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void largeIdPhotoIsCompressedBeforeUpload() throws Exception {
        // 800 by 800 pixels of random colour hardly compress as PNG. That is 640,000 pixels at
        // three bytes each, about 1.9 million bytes, so the file passes 1 MB. Seed 1 makes it the
        // same every run.
        BufferedImage noise = new BufferedImage(800, 800, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 800; y++) {
            for (int x = 0; x < 800; x++) noise.setRGB(x, y, random.nextInt(0xffffff));
        }
        File photo = new File(app.getCacheDir(), "id.png");
        ImageIO.write(noise, "png", photo);
        assertTrue(photo.length() > 1024 * 1024);
        login("13800000002");
        tap("iv_auth");
        phone.click("rel_positive_layout");
        // The large file goes through phone.pick, not the pick helper, which reports its file as
        // already compressed.
        phone.pick(photo);
        assertTrue(phone.await(() -> phone.top() instanceof AuthentificationActivity));
        phone.click("rel_negative_layout");
        phone.pick(photo);
        assertTrue(phone.await(() -> phone.shows("110101198505120024")));
        // The stored front must be under a quarter of the original, about 480,000 bytes for a 1.92
        // million byte file.
        assertTrue(phone.server.idCardFront("13800000002").length < photo.length() / 4);
    }

    @Test
    public void settingsCacheAboutVersionAndLogout() throws Exception {
        Glide.tearDown(); // the Glide singleton of an earlier test would clear that test's cache folder
        // A 2048-byte file in Glide's photo cache folder makes the shown cache size nonzero before
        // clearing.
        File cached = new File(Glide.getPhotoCacheDir(app), "cached.0");
        Files.write(cached.toPath(), new byte[2048]);
        login("13800000001");
        tap("ll_setting");
        assertNotEquals("0.0B", text("tv_cache_num"));
        // The label shows 0.0B at once, but the file is removed afterwards, so its removal is
        // awaited.
        phone.click("ll_cache");
        assertEquals("0.0B", text("tv_cache_num"));
        assertTrue(phone.shows("缓存已清除"));
        assertTrue(phone.await(() -> !cached.exists()));
        assertEquals("1.0.0", text("tv_version"));
        tap("ll_my_about_us");
        assertTrue(phone.top() instanceof AboutActivity);
        phone.back();

        // Logging out returns to MainActivity with no user, and then the settings entry leads to
        // the login screen.
        phone.click("btn_logout");
        assertTrue(phone.top() instanceof MainActivity);
        assertTrue(phone.shows("未登录，请登录"));
        tap("ll_setting");
        assertTrue(phone.top() instanceof LoginActivity);
    }

    /** Logs in with the password from the 我的 tab and opens the tab again. */
    private void login(String mobile) {
        phone.launch(new Intent(app, MainActivity.class));
        tap("我的");
        phone.type("et_login_tel", mobile);
        phone.type("et_login_pwd", "abc123");
        phone.click("btn_login");
        assertTrue(phone.await(() -> phone.top() instanceof MainActivity));
        phone.click("我的");
        // Waits until the tab shows a real name, neither the unnamed placeholder nor the
        // logged-out text.
        assertTrue(phone.await(() -> !phone.shows("未命名用户") && !phone.shows("未登录，请登录")));
    }

    /** A tap at least 500 ms after the last one (ClickUtil drops faster taps where the app uses it). */
    private void tap(String view) {
        phone.idle(300);
        phone.click(view);
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /**
     * In the picture picker the user picks a photo: its result built as PictureSelector builds it
     * for a compressed pick. Returns the photo's bytes.
     */
    private byte[] pick(String name) throws Exception {
        // The picker must be on top. Its result is set and it is finished by hand, as the picker
        // does when the user confirms.
        Activity picker = phone.top();
        assertTrue(picker instanceof PictureSelectorActivity);
        // The content is the name followed by " photo", so each pick gives distinct bytes that can
        // be matched later.
        byte[] bytes = (name + " photo").getBytes("UTF-8");
        File file = new File(app.getCacheDir(), name + ".jpg");
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        // Marking the media as compressed, with the compress path set to the same file, lets the
        // app read the file just written.
        media.setCompressed(true);
        media.setCompressPath(file.getAbsolutePath());
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        picker.finish();
        // The idle gives the result time to reach the screen that opened the picker and for its
        // upload to start.
        phone.idle(1000);
        return bytes;
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole response body; try-with-resources closes the stream even when reading
        // throws.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
