// Stand-in for the app's API server (the real one cannot be had): accounts. SMS codes (the SMS
// gateway stand-in prints each code), register, login by password or code, password change,
// profile and image uploads, real-name authentication (ID-card recognition stand-in: a plain
// answer from data.json), worker status, butler company change, and membership (billing
// stand-in: the order's pay page never confirms, so nothing becomes paid).
package apiserver;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountApi {
    private static final long CODE_LIFE_MS = 10 * 60 * 1000;
    private static final List<String> FREE_STATES = Arrays.asList("1", "5", "7"); // 待岗, 请假, 在户
    private final Store db;
    private final SecureRandom random = new SecureRandom();

    AccountApi(ApiServer server) {
        db = server.db;
        server.route("GET", "app/sys/verification-code", this::smsCode);
        server.route("POST", "app/sys/captcha.jpg", this::captcha);
        server.route("POST", "app/sys/login", this::login);
        server.route("POST", "app/sys/register", this::register);
        server.route("POST", "app/sys/user/password", this::password);
        server.route("GET", "app/mine/user/info", r -> db.userView(r.user()));
        server.route("POST", "app/mine/update-user-info", this::updateInfo);
        server.route("POST", "app/mine/upLoadIdCardImg", this::upload);
        server.route("POST", "app/mine/user/identifier", this::identifier);
        server.route("POST", "app/mine/sync/identifier-info", this::syncIdentifier);
        server.route("POST", "app/mine/user/get-id-card-image", r -> authView(r.user(), false));
        server.route("POST", "app/mine/user/update-status", this::updateStatus);
        server.route("POST", "app/mine/user/transfer", this::transfer);
        server.route("GET", "app/member-ship/service-personal/info", r -> db.memberView(r.user()));
        server.route("POST", "app/member-ship/place-order", this::memberOrder);
        server.route("GET", "app/member-ship/course-detail", r -> db.detailView(db.course(db.membership.courseId), r.user()));
    }

    static ApiServer.Fail fail(String msg) {
        return new ApiServer.Fail("500", msg);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String mobile(String m) {
        if (m == null || !m.matches("1\\d{10}")) throw fail("手机号格式有误");
        return m;
    }

    private Object smsCode(ApiServer.Req r) {
        String mobile = mobile(r.param("mobile"));
        String code = String.format("%06d", random.nextInt(1_000_000));
        db.sms.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("[SMS] " + mobile + " 验证码：" + code);
        return new ApiServer.Reply("验证码已发送", null);
    }

    /** Uses up the code last sent to the mobile. */
    private void useCode(String mobile, String code) {
        String[] sent = db.sms.get(mobile);
        if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFE_MS) {
            throw fail("验证码错误或已过期");
        }
        sent[1] = "0";
    }

    /** Image captcha (no screen of the app shows one): the URL of an image named by the uuid. */
    private Object captcha(ApiServer.Req r) {
        if (empty(r.param("uuid"))) throw fail("uuid不能为空");
        return db.url("captcha_" + r.param("uuid"));
    }

    private Object login(ApiServer.Req r) {
        Store.User u = db.userByMobile(mobile(r.bodyField("mobile")));
        if (u == null) throw fail("该手机号未注册");
        String pwd = r.bodyField("password");
        if (pwd != null) {
            if (!pwd.equals(u.password)) throw fail("账号或密码错误");
        } else {
            useCode(u.mobile, r.bodyField("verificationCode"));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, u.userId);
        return new ApiServer.Reply("登录成功", Store.map("userId", u.userId, "token", token, "expire", "604800"));
    }

    private Object register(ApiServer.Req r) {
        String mobile = mobile(r.bodyField("mobile")), pwd = r.bodyField("password"), ref = r.bodyField("recommendUserMobile");
        if (db.userByMobile(mobile) != null) throw fail("该手机号已注册");
        if (pwd == null || !pwd.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,12}")) throw fail("密码必须为6-12位，数字和字母组合");
        if (!empty(ref) && db.userByMobile(ref) == null) throw fail("推荐人手机号未注册");
        useCode(mobile, r.bodyField("verificationCode"));
        Store.User u = new Store.User();
        u.userId = db.nextId();
        u.mobile = mobile;
        u.password = pwd;
        u.username = "学员" + mobile.substring(7);
        db.users.add(u);
        return new ApiServer.Reply("注册成功", null);
    }

    private Object password(ApiServer.Req r) {
        Store.User u = r.user();
        if (!u.password.equals(r.bodyField("password"))) throw fail("原密码错误");
        String pwd = r.bodyField("newPassword");
        if (pwd == null || !pwd.matches("(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,12}")) throw fail("密码必须为6-12位，数字和字母组合");
        u.password = pwd;
        db.tokens.values().removeIf(id -> id.equals(u.userId));
        return new ApiServer.Reply("密码修改成功，请重新登录", null);
    }

    private Object updateInfo(ApiServer.Req r) {
        Store.User u = r.user();
        String name = r.bodyField("username"), head = r.bodyField("headImageUrl"), cert = r.bodyField("certificateImageUrl");
        if (!empty(name) && u.hasAuthenticated == 0) u.username = name.trim();
        if (!empty(head)) u.headImageUrl = head;
        if (!empty(cert)) u.certificateImageUrl = cert;
        return new ApiServer.Reply("保存成功", "保存成功");
    }

    /** Stores the uploaded image and answers its URL on this server. */
    private Object upload(ApiServer.Req r) {
        r.user();
        Object[] part = r.filePart();
        if (part == null || ((byte[]) part[2]).length == 0) throw fail("请选择图片");
        String file = (String) part[0], type = (String) part[1];
        String ext = file.contains(".") ? file.substring(file.lastIndexOf('.')).toLowerCase() : ".jpg";
        if (!type.startsWith("image/") || type.contains("*")) type = ext.equals(".png") ? "image/png" : "image/jpeg";
        String name = db.nextId() + ext;
        db.uploads.put(name, new Object[]{type, part[2]});
        String url = db.base + "upload/" + name;
        return Store.map("masterFilePath", url, "slaveFilePath", url);
    }

    /** AuthInfoBean; recognised = read from the ID-card photos (the stand-in answer). */
    private Map<String, Object> authView(Store.User u, boolean recognised) {
        boolean known = recognised || u.hasAuthenticated == 1;
        return Store.map("userInfoId", u.userId, "name", known ? u.username : null,
                "idNumber", u.hasAuthenticated == 1 ? u.idNumber : recognised ? db.idCard.idNumber : null,
                "birthday", known ? db.idCard.birthday : null, "sex", known ? db.idCard.sex : 0,
                "addressOnIdCard", known ? db.idCard.addressOnIdCard : null,
                "positiveImg", db.url(u.positiveImg), "oppositeImg", db.url(u.oppositeImg));
    }

    private Object identifier(ApiServer.Req r) {
        Store.User u = r.user();
        String front = r.bodyField("positiveImg"), back = r.bodyField("oppositeImg");
        if (empty(front) || empty(back)) throw fail("请上传身份证正反面照片");
        u.positiveImg = front;
        u.oppositeImg = back;
        return new ApiServer.Reply("识别成功", authView(u, true));
    }

    private Object syncIdentifier(ApiServer.Req r) {
        Store.User u = r.user();
        String name = r.bodyField("name"), id = r.bodyField("idNumber");
        if (empty(name) || id == null || !id.matches("\\d{17}[\\dXx]")) throw fail("身份信息不完整，请重新上传身份证");
        if (empty(u.positiveImg) || empty(u.oppositeImg)) throw fail("请上传身份证正反面照片");
        u.username = name.trim();
        u.idNumber = id;
        u.hasAuthenticated = 1;
        return new ApiServer.Reply("认证成功", null);
    }

    private Object updateStatus(ApiServer.Req r) {
        Store.User u = r.user();
        String code = r.bodyField("status");
        if (!FREE_STATES.contains(u.status)) throw fail("当前状态不可修改");
        if (!FREE_STATES.contains(code)) throw fail("状态不正确");
        u.status = code;
        return new ApiServer.Reply("修改成功", null);
    }

    private Object transfer(ApiServer.Req r) {
        Store.User u = r.user();
        String mobile = r.bodyField("mobile");
        if (u.canChangeButlerFlag != 1) throw fail("暂不能更换管家公司");
        Map<String, String> company = db.companies.stream().filter(c -> c.get("mobile").equals(mobile)).findFirst().orElse(null);
        if (company == null) throw fail("未找到该手机号对应的管家公司");
        if (company.get("companyName").equals(u.companyName)) throw fail("已是该管家公司的成员");
        u.companyName = company.get("companyName");
        u.canChangeButlerFlag = 0;
        return new ApiServer.Reply("已更换为" + u.companyName, null);
    }

    private Object memberOrder(ApiServer.Req r) {
        Store.User u = r.user();
        Store.Order o = db.newOrder(u, "member", db.membership.courseId, db.membership.price);
        Map<String, Object> v = db.memberView(u);
        v.put("payPage", db.base + "pay/" + o.orderId);
        return v;
    }
}
