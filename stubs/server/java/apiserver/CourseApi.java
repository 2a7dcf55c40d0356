// Stand-in for the app's API server (the real one cannot be had): courses. Detail, chapters with
// videos and the account's progress, the combination catalogue, recommendations, comments,
// watch-record sync, the course order (billing stand-in: the order stays unpaid; "90011" for a
// course taken off shelf), the certificate section of a course, and the study-center lists.
package apiserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CourseApi {
    private final Store db;

    CourseApi(ApiServer server) {
        db = server.db;
        server.route("GET", "app/course/detail", r -> db.detailView(db.courseOrFail(r.param("courseId")), r.userOrNull()));
        server.route("GET", "app/course/chapter", this::chapters);
        server.route("GET", "app/course/detail/course-catalog", this::catalogue);
        server.route("GET", "app/course/detail/recommed-course/list", this::recommend);
        server.route("GET", "app/course/detail/comments/list", this::comments);
        server.route("POST", "app/course/comments/create", this::comment);
        server.route("POST", "app/mine/watch-record/sync", this::sync);
        server.route("POST", "app/course/order", this::order);
        server.route("GET", "app/home/course/cert/detail", this::certOfCourse);
        server.route("GET", "app/mine/course-learned", r -> learned(r.user()));
        server.route("GET", "app/mine/study-course", r -> r.page(db.studyViews(r.user(), latestFirst(r.user().studied))));
        server.route("GET", "app/mine/purchase-course", this::purchased);
        server.route("GET", "app/mine/link-course", this::linked);
        server.route("GET", "app/mine/user-interested-study-course", r -> r.page(db.studyViews(r.user(), db.suggest(r.user(), false))));
        server.route("GET", "app/mine/user-interested-paid-course", r -> r.page(db.studyViews(r.user(), db.suggest(r.user(), true))));
    }

    private List<Store.Course> latestFirst(List<String> ids) {
        List<Store.Course> out = new ArrayList<>();
        for (String id : ids) out.add(0, db.course(id));
        return out;
    }

    /** Groups of plans; a plan's videoUrl only where the account may watch it. */
    private Object chapters(ApiServer.Req r) {
        Store.Course c = db.courseOrFail(r.param("courseId"));
        Store.User u = r.userOrNull();
        List<Map<String, Object>> groups = new ArrayList<>();
        for (int g = 0; g < c.chapters.size(); g++) {
            List<Map<String, Object>> plans = new ArrayList<>();
            List<Store.Plan> ps = c.chapters.get(g).plans;
            for (int i = 0; i < ps.size(); i++) {
                Store.Plan p = ps.get(i);
                boolean open = db.owns(u, c) || db.trialable(c, p);
                plans.add(Store.map("coursePlanId", p.id, "coursePlanName", p.n, "sort", i + 1, "duration", p.d,
                        "videoUrl", open ? db.base + "media/" + p.id + ".mp4" : null, "trialable", db.trialable(c, p) ? 1 : 0,
                        "learnProcess", db.learnProcess(u, p), "createTime", c.createTime));
            }
            groups.add(Store.map("groupName", c.chapters.get(g).groupName, "groupSort", g + 1, "coursePlanList", plans));
        }
        return groups;
    }

    /** The sub-courses of a combination course (a plain list). */
    private Object catalogue(ApiServer.Req r) {
        Store.Course c = db.courseOrFail(r.param("courseId"));
        List<Store.Course> subs = new ArrayList<>();
        if (c.subCourses != null) for (String id : c.subCourses) subs.add(db.course(id));
        return r.page(db.courseViews(subs)).get("data");
    }

    /** Other courses, the same category first, then by popularity. */
    private Object recommend(ApiServer.Req r) {
        Store.Course c = db.courseOrFail(r.param("courseId"));
        List<Store.Course> list = Store.byPopularity(db.onShelf(x -> x != c));
        list.sort(Comparator.comparingInt(x -> x.classificationCode.equals(c.classificationCode) ? 0 : 1));
        return r.page(db.courseViews(list));
    }

    private Object comments(ApiServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Comment c : db.commentsOf(db.courseOrFail(r.param("courseId")).courseId)) out.add(db.commentView(c));
        return r.page(out);
    }

    private Object comment(ApiServer.Req r) {
        Store.User u = r.user();
        Store.Course c = db.courseOrFail(r.bodyField("courseId"));
        String content = r.bodyField("content"), stars = r.bodyField("stars");
        if (content == null || content.trim().isEmpty()) throw AccountApi.fail("评论不能为空");
        if (content.length() > 50) throw AccountApi.fail("评论不能超过50字");
        int n = stars == null ? 0 : (int) Double.parseDouble(stars);
        if (n < 1 || n > 5) throw AccountApi.fail("请为课程评分");
        Store.Comment cm = new Store.Comment();
        cm.courseCommentId = db.nextId();
        cm.courseId = c.courseId;
        cm.userName = u.username;
        cm.headImageUrl = u.headImageUrl;
        cm.stars = n;
        cm.content = content.trim();
        cm.createTime = Store.now();
        db.comments.add(cm);
        return new ApiServer.Reply("评论成功", cm.courseCommentId);
    }

    /** watchDuration is the position reached in the plan, in seconds. */
    private Object sync(ApiServer.Req r) {
        Store.User u = r.user();
        Store.Course c = db.courseOrFail(r.bodyField("courseId"));
        Store.Plan p = db.plans.get(r.bodyField("coursePlanId"));
        if (p == null || db.planCourse.get(p.id) != c) throw AccountApi.fail("课时不存在");
        if (!db.owns(u, c) && !db.trialable(c, p)) throw AccountApi.fail("请先购买课程");
        String at = r.bodyField("watchDuration");
        int seconds = Math.max(0, Math.min(p.d, at == null ? 0 : (int) Double.parseDouble(at)));
        u.watched.merge(p.id, seconds, Math::max);
        u.lastPlan.put(c.courseId, p.id);
        if (!u.studied.remove(c.courseId)) c.learnPeopleCount++;
        u.studied.add(c.courseId);
        u.studyDays.add(LocalDate.now().toString());
        return Store.map("watchRecordId", db.nextId(), "courseId", c.courseId, "courseName", c.courseName, "coursePlanId", p.id,
                "coursePlanName", p.n, "duration", p.d, "watchDuration", u.watched.get(p.id), "createTime", Store.now());
    }

    /** An unpaid order; the answer is its pay page on this server, which never confirms. */
    private Object order(ApiServer.Req r) {
        Store.User u = r.user();
        Store.Course c = db.courseOrFail(r.bodyField("courseId"));
        if (!c.onShelf) throw new ApiServer.Fail("90011", "该课程已下架");
        if (c.price == 0) throw AccountApi.fail("免费课程无需购买");
        if (db.paid(u, c)) throw AccountApi.fail("您已购买该课程");
        Store.Order o = db.newOrder(u, "course", c.courseId, c.price);
        return new ApiServer.Reply("下单成功，请扫码支付", db.base + "pay/" + o.orderId);
    }

    /** course.CertBean: the certificate a course leads to, with the account's exam standing. */
    private Object certOfCourse(ApiServer.Req r) {
        Store.Cert cert = db.cert(r.longParam("certificateId"));
        if (cert == null) throw AccountApi.fail("证书不存在");
        Store.Exam e = db.exam(cert.examinationId);
        Store.User u = r.userOrNull();
        Store.ExamState st = u == null ? null : db.examState(u, e);
        return Store.map("certificateId", cert.certificateId, "certificateName", cert.certificateName,
                "certificateIntro", cert.certificateIntro, "duration", e.duration, "totalQuestionNum", e.questions.size(),
                "passScore", e.passScore, "grade", st == null || st.grade < 0 ? "" : String.valueOf(st.grade),
                "passExam", u != null && u.certs.containsKey(String.valueOf(cert.certificateId)) ? 1 : 0,
                "examStatus", st != null && st.startedAt > 0 ? 2 : 1);
    }

    private Object learned(Store.User u) {
        return Store.map("totalStudyDays", u.studyDays.size(), "totalStudyCourseNum", u.studied.size());
    }

    /** Bought courses, latest first, and the membership course while the membership lasts. */
    private Object purchased(ApiServer.Req r) {
        Store.User u = r.user();
        List<Store.Course> list = latestFirst(u.purchased);
        Store.Course mc = db.course(db.membership.courseId);
        if (db.memberActive(u) && !list.contains(mc)) list.add(0, mc);
        return r.page(db.studyViews(u, list));
    }

    /** Courses linked to the bought ones: their sub-courses and the courses of the same certificate. */
    private Object linked(ApiServer.Req r) {
        Store.User u = r.user();
        List<Store.Course> out = new ArrayList<>();
        for (String id : u.purchased) {
            Store.Course c = db.course(id);
            for (Store.Course x : db.onShelf(x -> (c.subCourses != null && c.subCourses.contains(x.courseId))
                    || (c.certificateId != 0 && x.certificateId == c.certificateId))) {
                if (!out.contains(x) && !u.purchased.contains(x.courseId)) out.add(x);
            }
        }
        Collections.sort(out, Comparator.comparing(x -> x.courseId));
        return r.page(db.studyViews(u, out));
    }
}
