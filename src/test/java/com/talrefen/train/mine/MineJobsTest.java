/*
 * Tests the account area through the Phone helper under Robolectric. Most tests log in with the
 * shared password, tap through to a screen and check both what it shows and what phone.server
 * recorded. Helpers space taps half a second apart, read TextView text and the latest toast, and
 * reach the DartExecutor of the engine TrainApplication holds. One helper also checks a
 * certificate screen's intent and title before going back. Some tests build pieces directly
 * instead of going through screens, such as an adapter bound to a bare RecyclerView or the
 * response error listener fed exceptions.
 */
package com.talrefen.train.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talrefen.train.Phone;
import com.talrefen.train.R;
import com.talrefen.train.app.ResponseErrorListenerImpl;
import com.talrefen.train.app.TrainApplication;
import com.talrefen.train.mvp.model.entity.mine.StudyCenterCourseBean;
import com.talrefen.train.mvp.ui.activity.MainActivity;
import com.talrefen.train.mvp.ui.activity.WebViewActivity;
import com.talrefen.train.mvp.ui.activity.cert.CertInfoActivity;
import com.talrefen.train.mvp.ui.activity.course.CourseDetailActivity;
import com.talrefen.train.mvp.ui.activity.mine.LoginActivity;
import com.talrefen.train.mvp.ui.adapter.StudyCenterCourseAdapter;
import com.talrefen.train.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.StringCodec;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** The account area: study center, learning outcomes, membership, WeChat, re-login, Flutter. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Booted fresh by setUp for each test and closed by tearDown.
     */
    private Phone phone;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        phone = Phone.boot();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /** From the app's start: 我的 asks for a login, the password login, then 我的 again shows the user. */
    private void login(String mobile) {
        phone.launch(new Intent(app, MainActivity.class));
        tap("我的");
        phone.type("et_login_tel", mobile);
        phone.type("et_login_pwd", "abc123");
        phone.click("btn_login");
        assertTrue(phone.await(() -> phone.top() instanceof MainActivity));
        tap("我的");
        // The expected name is read from the server's record of the account, so the helper works
        // for any seeded number.
        String name = (String) phone.server.user(mobile).get("username");
        assertTrue(phone.await(() -> phone.shows(name)));
    }

    /** A tap after the half second the app's fast-click guard asks for. */
    private void tap(String idOrText) {
        phone.idle(500);
        phone.click(idOrText);
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static DartExecutor dart() {
        // Every Flutter check, sending or inspecting channel messages, goes through the engine
        // that TrainApplication holds.
        return TrainApplication.getFlutterEngine().getDartExecutor();
    }

    private void assertCertInfo(String name, int result) {
        assertTrue(phone.top() instanceof CertInfoActivity);
        // The extra carries the certificate's state as a number, 0 if absent. The tests expect 1
        // from the hot list, 2 from the in-progress list and 3 from the obtained list.
        assertEquals(result, phone.top().getIntent().getIntExtra("INTENT_CERT_RESULT", 0));
        assertTrue(phone.await(() -> name.contentEquals(phone.top().getTitle())));
        // Going back returns to the outcome center, so the next item can be tapped there.
        phone.back();
    }

    @Test
    public void studyCenterShowsLearnedAndBoughtCoursesPagesTheRecommendsAndOpensACourse() {
        login("13800000001");
        tap("cv_center");
        assertTrue(phone.await(() -> phone.shows("新生儿护理实操") && phone.shows("学过这些课程的人还在学")));
        assertTrue(phone.shows("母乳喂养指导"));
        RecyclerView recommend = (RecyclerView) phone.find("rv_center_recommend");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recommend.getAdapter();
        // The first page of recommendations holds 10 courses.
        assertEquals(10, adapter.getData().size());
        // scrolled to its end again and again, the list loads the next pages until the server has no more
        for (int i = 0; i < 5 && adapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.End; i++) {
            recommend.scrollToPosition(adapter.getItemCount() - 1);
            phone.idle(1000);
        }
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
        assertTrue(adapter.getData().size() > 10);

        // Switching to bought courses reloads the recommendations from their first page, so the
        // list is back to 10.
        tap("已购课程");
        assertTrue(phone.await(() -> phone.shows("育婴师入门") && phone.shows("购买这些课程的人还在学")));
        assertTrue(phone.shows("上户会员专享课程包"));
        assertEquals(10, adapter.getData().size());

        tap("育婴师入门");
        assertTrue(phone.top() instanceof CourseDetailActivity);
        assertTrue(phone.await(() -> "育婴师入门".contentEquals(phone.top().getTitle())));
    }

    @Test
    public void studyCenterOfAnAccountWithoutCoursesOnlyRecommends() {
        login("13800000002");
        tap("cv_center");
        assertTrue(phone.await(() -> phone.shows("还没有学过的课程，看看这些推荐课程吧")));
        tap("已购课程");
        assertTrue(phone.await(() -> phone.shows("还没有购买的课程，看看这些推荐课程吧")));
    }

    @Test
    public void studyCenterRowWithoutCoverShowsTheDefaultCoverWhenReused() {
        // The RecyclerView is never laid out, so the row is created and bound by hand through the
        // adapter.
        phone.launch(new Intent(app, MainActivity.class));
        StudyCenterCourseAdapter adapter = new StudyCenterCourseAdapter();
        RecyclerView list = new RecyclerView(phone.top());
        list.setLayoutManager(new LinearLayoutManager(phone.top()));
        list.setAdapter(adapter);
        StudyCenterCourseBean withCover = new StudyCenterCourseBean(), without = new StudyCenterCourseBean();
        withCover.cover = phone.server.baseUrl() + "img/cover_1001.png";
        adapter.setList(Arrays.asList(withCover, without));
        BaseViewHolder row = adapter.onCreateViewHolder(list, 0);
        ImageView cover = row.getView(R.id.iv_course);
        // Drawables from one resource share a ConstantState, so comparing it tells whether the
        // default cover is shown.
        Drawable.ConstantState defaultCover = phone.top().getDrawable(R.drawable.ic_course_default).getConstantState();

        adapter.onBindViewHolder(row, 0);
        // The row with a cover URL loads its image asynchronously, so this waits for a drawable
        // other than the default.
        assertTrue(phone.await(() -> cover.getDrawable() != null && cover.getDrawable().getConstantState() != defaultCover));
        // Rebinding the same holder to the coverless row must put the default back rather than
        // keep the previous cover.
        adapter.onBindViewHolder(row, 1);
        assertSame(defaultCover, cover.getDrawable().getConstantState());
    }

    @Test
    public void learningOutcomeCenterShowsCountsHotCertsAndBothListsEachOpeningItsCertificate() {
        login("13800000001");
        tap("cv_cert");
        // The hot list shows 214 holders for its certificate. The account has one certificate in
        // progress and one obtained.
        assertTrue(phone.await(() -> phone.shows("获取人数:214")));
        assertEquals("1", text("tv_cert_obtaining_num"));
        assertEquals("1", text("tv_cert_obtain_num"));
        tap("养老护理员证书");
        assertCertInfo("养老护理员证书", 1);

        tap("v_obtaining");
        assertTrue(phone.await(() -> phone.shows("待考试") && phone.shows("课程: 育婴师入门")));
        tap("育婴师证书");
        assertCertInfo("育婴师证书", 2);
        tap("已获证");
        assertTrue(phone.await(() -> phone.shows("已通过") && phone.shows("母婴护理师证书")));
        assertEquals("80", text("tv_cert_score_num"));
        tap("母婴护理师证书");
        assertCertInfo("母婴护理师证书", 3);
    }

    @Test
    public void membershipShowsStateAndCourseOrdersUnpaidWithAPayQrChangesCompanyAndOpensTheFaq() throws Exception {
        login("13800000001");
        tap("btn_open_vip");
        assertTrue(phone.await(() -> phone.shows("上户会员专享课程包") && phone.shows("原价￥399.00") && phone.shows("会员2030-06-30到期")));
        assertEquals("安心家政服务有限公司", text("tv_company"));
        assertEquals("立即续费", text("tv_open_now"));
        // the 4:3 course cover is cropped to its wider view before its corners are rounded
        ImageView cover = (ImageView) phone.find("iv_course_cover");
        assertTrue(phone.await(() -> cover.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == cover.getWidth()
                && ((BitmapDrawable) cover.getDrawable()).getBitmap().getHeight() == cover.getHeight()));

        // Opening membership creates exactly one unpaid order on the server and shows a QR code
        // for it.
        tap("bg_btn_open");
        assertTrue(phone.await(() -> phone.find("iv_share_code") != null));
        List<Map<String, Object>> orders = phone.server.orders("13800000001");
        assertEquals(1, orders.size());
        assertEquals("UNPAID", orders.get(0).get("status"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) phone.find("iv_share_code")).getDrawable()).getBitmap();
        // The QR code must decode to the server's base URL followed by pay/ and the order id.
        assertEquals(phone.server.baseUrl() + "pay/" + orders.get(0).get("orderId"), decode(qr));
        // Going back closes the share screen and leaves the membership page with its expiry
        // notice.
        phone.back();
        assertFalse(phone.shows("保存图片并分享到微信"));
        assertTrue(phone.shows("会员2030-06-30到期"));

        // Changing company takes a phone number. After confirming, the shown and stored company
        // both change and the change link is hidden.
        tap("tv_out_company_tip");
        phone.type("et_dialog_phone", "13900000002");
        phone.click("btn_dialog_confirm");
        assertTrue(phone.await(() -> "好帮手家政".equals(text("tv_company"))));
        assertEquals("已更换为好帮手家政", toast());
        assertEquals("好帮手家政", phone.server.user("13800000001").get("companyName"));
        assertFalse(phone.find("tv_out_company_tip").isShown());

        tap("tv_common_question");
        assertTrue(phone.top() instanceof WebViewActivity);
        assertEquals("常见问题", phone.top().getTitle().toString());
        assertTrue(shadowOf((WebView) phone.find("web_view")).getLastLoadedUrl().endsWith("/service_personal_member_question"));
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Copies the ARGB pixels row by row with a stride of the width. It then turns them into a
        // luminance source, binarizes them and decodes a QR code. QRCodeReader throws if it finds
        // none.
        int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), px)))).getText();
    }

    /** The server sends no membership info for an account that never had one. */
    @Test
    public void membershipOfANeverMemberOffersToOpenWithoutExpiryOrCompanyChange() {
        login("13800000002");
        tap("btn_open_vip");
        assertTrue(phone.await(() -> phone.shows("好帮手家政") && phone.shows("上户会员专享课程包")));
        assertEquals("立即开通", text("tv_open_now"));
        // With no membership data, neither the expiry nor the company-change link is shown.
        assertFalse(phone.find("tv_vip_expire_time").isShown());
        assertFalse(phone.find("tv_out_company_tip").isShown());
    }

    @Test
    public void weChatEntriesSayWeChatIsMissing() {
        login("13800000001");
        // With the messaging app missing, three share paths end in the same install prompt: the
        // mini-program dialog, the pay screen's share button and a call from Dart.
        tap("ll_goto_wx");
        assertTrue(phone.shows("请前往小程序端，进行使用"));
        phone.click("确定");
        assertEquals("请先安装微信", toast());

        // Resetting between cases makes each assertion see only the toast of its own case.
        ShadowToast.reset();
        tap("btn_open_vip");
        assertTrue(phone.await(() -> phone.shows("原价￥399.00")));
        // Granted before the share screen opens, since its button saves an image before sharing.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap("bg_btn_open");
        assertTrue(phone.await(() -> phone.find("btn_share") != null));
        phone.click("btn_share");
        assertEquals("请先安装微信", toast());

        ShadowToast.reset();
        // The Reply captures the native side's answer to this method call on the share channel.
        DartExecutor.Reply reply = dart().invokeMethod("flutter_share_channel", "share_mini_program", "pages/course/index");
        phone.idle(100);
        assertEquals("请先安装微信", toast());
        // the Dart side is answered, with an error rather than a success
        assertEquals("请先安装微信", reply.errorMessage);
    }

    @Test
    public void invalidTokenAnswerAndFlutterTokenInvalidClearTheTokenAndOpenLogin() {
        // a token the server no longer knows, kept from an earlier session
        PreferenceUtils.setUserToken("expired-token");
        phone.launch(new Intent(app, MainActivity.class));
        // Starting with an unknown token, the app's first request is refused. The token is cleared
        // and the login screen opens on top of MainActivity.
        assertTrue(phone.await(() -> phone.top() instanceof LoginActivity));
        assertEquals("", PreferenceUtils.getUserToken());
        assertTrue(phone.stackBelowTop() instanceof MainActivity);
        phone.type("et_login_tel", "13800000001");
        phone.type("et_login_pwd", "abc123");
        phone.click("btn_login");
        assertTrue(phone.await(() -> phone.top() instanceof MainActivity));
        assertNotEquals("", PreferenceUtils.getUserToken());

        // A token_invaild call from Dart on the native channel also clears the token and opens
        // login. Backing out leaves MainActivity logged out.
        dart().invokeMethod("flutter_native_channel", "token_invaild", null);
        assertTrue(phone.await(() -> phone.top() instanceof LoginActivity));
        assertEquals("", PreferenceUtils.getUserToken());
        phone.back();
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals("未登录，请登录", text("tv_user_name"));
    }

    @Test
    public void networkAndServerErrorsShowTheAppsMessages() {
        login("13800000001");
        tap("btn_open_vip");
        assertTrue(phone.await(() -> phone.shows("原价￥399.00")));
        // With the server stopped, the failing request ends in the catch-all message.
        phone.server.stop();
        tap("bg_btn_open");
        assertTrue(phone.await(() -> "未知错误".equals(toast())));

        ResponseErrorListenerImpl listener = new ResponseErrorListenerImpl();
        // Each case pairs an exception with the toast the listener must show. A plain IOException,
        // not one of the named kinds, falls to the catch-all.
        Object[][] cases = {{new UnknownHostException(), "网络不可用"}, {new SocketTimeoutException(), "请求网络超时"},
                {http(500), "服务器发生错误"}, {http(404), "请求地址不存在"}, {http(403), "请求被服务器拒绝"},
                {new JsonParseException("bad"), "数据解析错误"}, {new IOException(), "未知错误"}};
        for (Object[] c : cases) {
            listener.handleResponseError(app, (Throwable) c[0]);
            assertEquals(c[1], toast());
        }
    }

    private static HttpException http(int status) {
        // A Retrofit error response with the given status and an empty body.
        return new HttpException(Response.error(status, ResponseBody.create(null, "")));
    }

    @Test
    public void flutterEntrySendsRouteAndTokenThenOpensTheCachedEngine() {
        login("13800000001");
        // The Flutter entry opens FlutterActivity on the engine cached under FLUTTER_ENGINE_ID,
        // the same engine TrainApplication holds.
        tap("btn_jump_flutter");
        assertTrue(phone.top() instanceof FlutterActivity);
        String engineId = phone.top().getIntent().getStringExtra(FlutterActivity.EXTRA_CACHED_ENGINE_ID);
        assertEquals(TrainApplication.FLUTTER_ENGINE_ID, engineId);
        assertSame(TrainApplication.getFlutterEngine(), FlutterEngineCache.getInstance().get(engineId));
        assertTrue(phone.shows("running"));
        // Exactly one message must have gone on the basic message channel. It is a JSON string
        // whose route is main and whose token is the current one, which the server maps back to
        // this account.
        List<ByteBuffer> sent = dart().getSentMessages("flutter_basic_message_channel_name");
        assertEquals(1, sent.size());
        JsonObject msg = JsonParser.parseString(StringCodec.INSTANCE.decodeMessage(sent.get(0))).getAsJsonObject();
        assertEquals("main", msg.get("route").getAsString());
        assertEquals(PreferenceUtils.getUserToken(), msg.get("token").getAsString());
        assertEquals("13800000001", phone.server.userOfToken(msg.get("token").getAsString()).get("mobile"));
    }
}
