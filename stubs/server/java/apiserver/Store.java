// Stand-in for the app's API server (the real one cannot be had): the in-memory store behind
// ApiServer, seeded from data.json beside this class, and the JSON views of its records with the
// field names the app's beans read.
package apiserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * Holds the stub server's data in memory. load reads data.json with Gson and sets the base URL. It
 * gives any course without a cover or chapters a default, and ids each plan as its course id plus
 * a two-digit index, indexed with its course in two maps. Look-ups scan the lists in order.
 * onShelf, suggest and byPopularity pick and order courses. paid, owns and the progress methods
 * work out what an account may watch and how far it got. examState hands in an exam whose time has
 * run out, grading by exact match of sorted option ids. The view methods build ordered maps with
 * the field names the app's beans read.
 */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class User {
        String userId, mobile, password, username, status = "1", companyName = "", headImageUrl, certificateImageUrl;
        String idNumber, memberExpire, positiveImg, oppositeImg;
        int hasAuthenticated, canChangeButlerFlag = 1;
        List<String> purchased = new ArrayList<>(), studied = new ArrayList<>(); // course ids, latest last
        Set<String> studyDays = new TreeSet<>();
        Map<String, Integer> watched = new LinkedHashMap<>();   // coursePlanId -> seconds watched
        Map<String, String> lastPlan = new HashMap<>();         // courseId -> last watched coursePlanId
        Map<String, ExamState> exams = new HashMap<>();         // examinationId -> state
        Map<String, Practice> practice = new HashMap<>();       // examinationId -> practice answers
        Map<String, Obtained> certs = new LinkedHashMap<>();    // certificateId -> obtained
    }

    static final class ExamState {
        String courseId, examTime;
        long startedAt;                                         // 0 = not in progress
        Map<String, String> answers = new HashMap<>();          // examQuestionId -> option ids
        int grade = -1, hasPass;
    }

    static final class Practice {
        Map<String, String> chosen = new HashMap<>();           // practiceQuestionId -> option ids
        Map<String, Integer> result = new HashMap<>();          // 1 right, 2 wrong
        long lastId;
    }

    static final class Obtained {
        String courseId, time;
        int grade;
    }

    static final class Course {
        String courseId, courseName, cover, classificationCode, workTypeCode, teacherId, createTime, intro;
        int price, originalPrice, learnPeopleCount, salesCount, selected, trial;
        long certificateId;
        boolean onShelf = true;
        List<String> subCourses;
        List<Group> chapters;
    }

    static final class Group {
        String groupName;
        List<Plan> plans;
    }

    static final class Plan {
        String id, n;   // id is made at load: courseId + two-digit index
        int d, t;       // duration in seconds, trialable template flag
    }

    static final class Cert {
        long certificateId, examinationId;
        String certificateName, certificateIntro;
        int obtainNum;
    }

    static final class Exam {
        long examinationId;
        String name;
        int duration, totalScore, passScore;
        List<Question> questions;
    }

    static final class Question {
        long id;
        int type;
        String q, parse;
        List<String> opts;
        List<Integer> right;    // indexes into opts
    }

    static final class Teacher {
        String teacherId, teacherName, imageUrl, intro;
    }

    static final class Banner {
        long picRotationId;
        int jumpLinkType, sort;
        String courseId, picUrl, page;
    }

    static final class Comment {
        String courseCommentId, courseId, userName, headImageUrl, content, createTime;
        int stars;
    }

    static final class Order {
        String orderId, userId, kind, courseId, createTime, status;
        int amount;
    }

    static final class Membership {
        int price, originPrice;
        String courseId;
    }

    static final class IdCard {
        String idNumber, birthday, addressOnIdCard;
        int sex;
    }

    // seed (data.json)
    List<User> users = new ArrayList<>();
    List<Map<String, String>> companies, categories, workTypes;
    List<String> keywords;
    List<Teacher> teachers;
    List<Course> courses;
    List<Cert> certificates;
    List<Exam> exams;
    List<Comment> comments = new ArrayList<>();
    List<Banner> banners;
    List<Group> defaultChapters;
    Map<String, Map<String, String>> pages;
    Membership membership;
    IdCard idCard;

    // runtime
    transient String base;
    transient Map<String, String> tokens = new HashMap<>();                 // token -> userId
    transient Map<String, String[]> sms = new HashMap<>();                  // mobile -> {code, sent millis}
    transient Map<String, Object[]> uploads = new HashMap<>();              // file name -> {type, bytes}
    transient List<Order> orders = new ArrayList<>();
    transient Map<String, Plan> plans = new HashMap<>();
    transient Map<String, Course> planCourse = new HashMap<>();
    transient int seq = 10000;

    static Store load(String base) {
        try (InputStream in = Store.class.getResourceAsStream("data.json")) {
            Store store = ApiServer.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
            store.base = base;
            for (Course c : store.courses) {
                if (c.cover == null) c.cover = "cover_" + c.courseId;
                if (c.chapters == null) {
                    c.chapters = c.subCourses != null ? new ArrayList<>()
                            : ApiServer.GSON.fromJson(ApiServer.GSON.toJson(store.defaultChapters), CHAPTERS);
                }
                int i = 0;
                for (Group g : c.chapters) {
                    for (Plan p : g.plans) {
                        p.id = c.courseId + String.format("%02d", ++i);
                        store.plans.put(p.id, p);
                        store.planCourse.put(p.id, c);
                    }
                }
            }
            return store;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final java.lang.reflect.Type CHAPTERS = new com.google.gson.reflect.TypeToken<List<Group>>() {}.getType();

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    /** A new order; nothing on this server ever pays it. */
    Order newOrder(User u, String kind, String courseId, int amount) {
        Order o = new Order();
        o.orderId = "D" + nextId();
        o.userId = u.userId;
        o.kind = kind;
        o.courseId = courseId;
        o.amount = amount;
        o.status = "UNPAID";
        o.createTime = now();
        orders.add(o);
        return o;
    }

    /** An image the data names (served as a PNG by this server), or a full URL as it is. */
    String url(String name) {
        if (name == null || name.isEmpty()) return null;
        return name.startsWith("http") ? name : base + "img/" + name + ".png";
    }

    /** The HTML pages this server shows: seeded pages and the pay pages of unpaid orders. */
    Object[] html(String rel) {
        String title, body;
        if (rel.startsWith("pay/")) {
            Order o = orders.stream().filter(x -> x.orderId.equals(rel.substring(4))).findFirst().orElse(null);
            if (o == null) return null;
            title = "订单支付";
            body = "<p>订单号：" + o.orderId + "</p><p>金额：¥" + String.format("%.2f", o.amount / 100.0) + "</p><p>状态：待支付</p>";
        } else if (rel.startsWith("page/course-")) {
            Course c = course(rel.substring(12));
            if (c == null) return null;
            title = c.courseName;
            body = "<p>" + c.intro + "</p><p>¥" + String.format("%.2f", c.price / 100.0) + "</p>";
        } else {
            Map<String, String> p = pages.get(rel.substring(5));
            if (p == null) return null;
            title = p.get("title");
            body = "<p>" + p.get("body") + "</p>";
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Object[]{"text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8)};
    }

    // ---- look-ups

    User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.stream().filter(u -> u.userId.equals(id)).findFirst().orElse(null);
    }

    User userByMobile(String mobile) {
        return users.stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    Course course(String id) {
        return courses.stream().filter(c -> c.courseId.equals(id)).findFirst().orElse(null);
    }

    Course courseOrFail(String id) {
        Course c = course(id);
        if (c == null) throw new ApiServer.Fail("500", "课程不存在");
        return c;
    }

    /** On-shelf courses that pass the test, in seed order. */
    List<Course> onShelf(Predicate<Course> test) {
        List<Course> out = new ArrayList<>();
        for (Course c : courses) if (c.onShelf && test.test(c)) out.add(c);
        return out;
    }

    /**
     * Courses to suggest to an account: those it has neither bought nor studied (only paid ones if
     * paidOnly), the categories it already learns first, then by popularity.
     */
    List<Course> suggest(User u, boolean paidOnly) {
        Set<String> seen = new HashSet<>(), cats = new HashSet<>();
        if (u != null) {
            seen.addAll(u.purchased);
            seen.addAll(u.studied);
            for (String id : seen) cats.add(course(id).classificationCode);
        }
        List<Course> list = byPopularity(onShelf(c -> !seen.contains(c.courseId) && !paid(u, c) && (!paidOnly || c.price > 0)));
        list.sort(Comparator.comparingInt(c -> cats.contains(c.classificationCode) ? 0 : 1));
        return list;
    }

    static List<Course> byPopularity(List<Course> list) {
        list.sort(Comparator.comparingInt((Course c) -> -c.learnPeopleCount));
        return list;
    }

    Cert cert(long id) {
        return certificates.stream().filter(c -> c.certificateId == id).findFirst().orElse(null);
    }

    Cert certOfExam(long examinationId) {
        return certificates.stream().filter(c -> c.examinationId == examinationId).findFirst().orElse(null);
    }

    Exam exam(long id) {
        return exams.stream().filter(e -> e.examinationId == id).findFirst().orElse(null);
    }

    Teacher teacher(String id) {
        return teachers.stream().filter(t -> t.teacherId.equals(id)).findFirst().orElse(null);
    }

    List<Comment> commentsOf(String courseId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : comments) if (c.courseId.equals(courseId)) out.add(0, c);
        return out;
    }

    List<Plan> plansOf(Course c) {
        List<Plan> out = new ArrayList<>();
        if (c.subCourses != null) {
            for (String id : c.subCourses) out.addAll(plansOf(course(id)));
        } else {
            for (Group g : c.chapters) out.addAll(g.plans);
        }
        return out;
    }

    boolean trialable(Course c, Plan p) {
        return c.price == 0 || (c.trial == 1 && p.t == 1);
    }

    /** 收费=1, 免费试学=2 (paid with trial chapters), 免费=3. */
    int priceType(Course c) {
        if (c.price == 0) return 3;
        for (Plan p : plansOf(c)) if (trialable(c, p)) return 2;
        return 1;
    }

    boolean memberActive(User u) {
        return u.memberExpire != null && LocalDateTime.parse(u.memberExpire, TIME).isAfter(LocalDateTime.now());
    }

    /** Bought, or included in an active membership (the membership course and its sub-courses). */
    boolean paid(User u, Course c) {
        if (u == null) return false;
        if (u.purchased.contains(c.courseId)) return true;
        Course mc = course(membership.courseId);
        return memberActive(u) && (mc == c || (mc.subCourses != null && mc.subCourses.contains(c.courseId)));
    }

    boolean owns(User u, Course c) {
        return c.price == 0 || paid(u, c);
    }

    int learnProcess(User u, Plan p) {
        int seconds = u == null ? 0 : u.watched.getOrDefault(p.id, 0);
        return p.d == 0 ? 0 : Math.min(100, seconds * 100 / p.d);
    }

    int watchProcess(User u, Course c) {
        List<Plan> ps = plansOf(c);
        int sum = 0;
        for (Plan p : ps) sum += learnProcess(u, p);
        return ps.isEmpty() ? 0 : sum / ps.size();
    }

    int certPeople(Cert cert) {
        int n = cert.obtainNum;
        for (User u : users) if (u.certs.containsKey(String.valueOf(cert.certificateId))) n++;
        return n;
    }

    // ---- exams and practice

    static long optionId(Question q, int index) {
        return q.id * 10 + index + 1;
    }

    static String rightIds(Question q) {
        StringBuilder ids = new StringBuilder();
        for (int i : q.right) ids.append(',').append(optionId(q, i));
        return normalize(ids.toString());
    }

    /** Option ids as a sorted comma list, or null for none. */
    static String normalize(String ids) {
        if (ids == null) return null;
        TreeSet<Long> set = new TreeSet<>();
        try {
            for (String id : ids.split(",")) if (!id.trim().isEmpty()) set.add(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail("500", "答案格式不正确");
        }
        StringBuilder out = new StringBuilder();
        for (long id : set) out.append(out.length() == 0 ? "" : ",").append(id);
        return set.isEmpty() ? null : out.toString();
    }

    Question question(long id) {
        for (Exam e : exams) for (Question q : e.questions) if (q.id == id) return q;
        return null;
    }

    Exam examOf(Question q) {
        return exams.stream().filter(e -> e.questions.contains(q)).findFirst().orElse(null);
    }

    /** The account's state of an exam; one whose time ran out is handed in with the answers saved so far. */
    ExamState examState(User u, Exam e) {
        ExamState st = u.exams.computeIfAbsent(String.valueOf(e.examinationId), k -> new ExamState());
        if (st.startedAt > 0 && remaining(e, st) <= 0) handIn(u, e, st);
        return st;
    }

    long remaining(Exam e, ExamState st) {
        return st.startedAt == 0 ? e.duration : Math.max(0, e.duration - (System.currentTimeMillis() - st.startedAt) / 1000);
    }

    /** Grades the saved answers (equal points per question); a pass gives the exam's certificate. */
    void handIn(User u, Exam e, ExamState st) {
        int right = 0;
        for (Question q : e.questions) if (rightIds(q).equals(st.answers.get(String.valueOf(q.id)))) right++;
        st.grade = Math.round((float) right * e.totalScore / e.questions.size());
        st.hasPass = st.grade >= e.passScore ? 1 : 0;
        st.examTime = now();
        st.startedAt = 0;
        Cert cert = certOfExam(e.examinationId);
        if (st.hasPass == 1 && cert != null && !u.certs.containsKey(String.valueOf(cert.certificateId))) {
            Obtained o = new Obtained();
            o.courseId = st.courseId;
            o.grade = st.grade;
            o.time = st.examTime;
            u.certs.put(String.valueOf(cert.certificateId), o);
        }
    }

    Practice practice(User u, Exam e) {
        return u.practice.computeIfAbsent(String.valueOf(e.examinationId), k -> new Practice());
    }

    // ---- views

    /** CommonCourseBean (and StudyCenterCourseBean, which adds watchProcess). */
    Map<String, Object> courseView(Course c) {
        Cert cert = cert(c.certificateId);
        return map("courseId", c.courseId, "courseName", c.courseName, "cover", url(c.cover),
                "isFree", c.price == 0 ? 1 : 0, "price", c.price, "originalPrice", c.originalPrice,
                "learnPeopleCount", c.learnPeopleCount, "certPeopleNum", cert == null ? 0 : certPeople(cert),
                "hasCertificate", cert == null ? 0 : 1, "type", c.subCourses != null ? 2 : 1,
                "certificateNum", cert == null ? 0 : 1, "courseNum", c.subCourses != null ? c.subCourses.size() : 0,
                "num", plansOf(c).size());
    }

    List<Map<String, Object>> courseViews(List<Course> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Course c : list) out.add(courseView(c));
        return out;
    }

    List<Map<String, Object>> studyViews(User u, List<Course> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Course c : list) {
            Map<String, Object> v = courseView(c);
            v.put("watchProcess", watchProcess(u, c));
            out.add(v);
        }
        return out;
    }

    /** CourseBean: the detail screen (and the membership course). */
    Map<String, Object> detailView(Course c, User u) {
        Map<String, Object> v = courseView(c);
        Cert cert = cert(c.certificateId);
        Exam exam = cert == null ? null : exam(cert.examinationId);
        StringBuilder detail = new StringBuilder();
        for (int i = 1; i <= 2; i++) detail.append(i > 1 ? "," : "").append(url("detail_" + c.courseId + "_" + i));
        v.put("hasCertificate", cert == null ? "0" : "1");
        v.put("companyName", u == null ? null : u.companyName);
        v.put("name", u == null ? null : u.username);
        v.put("phone", u == null ? null : u.mobile);
        v.put("courseDetail", c.intro);
        v.put("intro", c.intro);
        v.put("learnProcess", watchProcess(u, c));
        v.put("examinationId", cert == null ? 0 : cert.examinationId);
        v.put("certificateId", cert == null ? 0 : cert.certificateId);
        v.put("certificateName", cert == null ? null : cert.certificateName);
        v.put("examinationName", exam == null ? null : exam.name);
        v.put("paidStatus", paid(u, c) ? 1 : 0);
        v.put("lastWatchCoursePlanId", u == null ? null : u.lastPlan.get(c.courseId));
        v.put("detailUrl", detail.toString());
        v.put("promotionLink", base + "page/course-" + c.courseId);
        return v;
    }

    Map<String, Object> commentView(Comment c) {
        return map("courseCommentId", c.courseCommentId, "userName", c.userName, "headImageUrl", url(c.headImageUrl),
                "stars", c.stars, "content", c.content, "createTime", c.createTime);
    }

    /** MemberShipBean for an account (payPage only on a placed order). */
    Map<String, Object> memberView(User u) {
        return map("hasOpeningMemberShip", u != null && memberActive(u) ? 1 : 0, "price", membership.price,
                "originPrice", membership.originPrice, "expireTime", u == null ? null : u.memberExpire);
    }

    /** UserBean. */
    Map<String, Object> userView(User u) {
        return map("userId", u.userId, "username", u.username, "mobile", u.mobile, "status", u.status,
                "imageUrl", url(u.headImageUrl), "headImageUrl", url(u.headImageUrl),
                "certificateImageUrl", url(u.certificateImageUrl), "hasAuthenticated", u.hasAuthenticated,
                "idNumber", u.idNumber, "companyName", u.companyName, "canChangeButlerFlag", u.canChangeButlerFlag,
                "memberShipInfo", u.memberExpire == null ? null : memberView(u)); // none for a never-member
    }
}
