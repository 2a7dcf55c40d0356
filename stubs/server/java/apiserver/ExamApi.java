// Stand-in for the app's API server (the real one cannot be had): exams, practice and
// certificates. Exam papers (no right answers shown), summary, start, per-question submit, hand-in
// graded here against the pass score, result; practice papers with right answers, summary,
// per-question submit graded here, reset; certificates obtained, obtaining, hot and detail, and
// the learning-outcome summary.
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ExamApi {
    private final Store db;

    ExamApi(ApiServer server) {
        db = server.db;
        server.route("GET", "app/home/course/exam/summary", this::examSummary);
        server.route("GET", "app/mine/course/exam/start", this::start);
        server.route("GET", "app/home/course/exam/list", r -> paper(r, false));
        server.route("POST", "app/mine/course/exam/submit-question", this::submitQuestion);
        server.route("POST", "app/mine/course/exam/hand-in", this::handIn);
        server.route("GET", "app/mine/course/exam/result", this::result);
        server.route("GET", "app/home/course/practice/summary", this::practiceSummary);
        server.route("GET", "app/home/course/practice/list", r -> paper(r, true));
        server.route("POST", "app/mine/course/practice/submit-practice", this::submitPractice);
        server.route("GET", "app/mine/course/practice/reset", this::reset);
        server.route("GET", "app/mine/certificate/obtained", r -> obtained(r.user()));
        server.route("GET", "app/mine/certificate/obtaining", r -> obtaining(r.user()));
        server.route("GET", "app/mine/certificate/hot", r -> hot(r.user()));
        server.route("GET", "app/mine/certificate/detail", this::certDetail);
        server.route("GET", "app/mine/cert-summary", this::summary);
    }

    private Store.Exam exam(ApiServer.Req r) {
        Store.Exam e = db.exam(r.longParam("examinationId"));
        if (e == null) throw AccountApi.fail("考试不存在");
        return e;
    }

    private Store.Question question(String id) {
        Store.Question q = id == null ? null : db.question((long) Double.parseDouble(id));
        if (q == null) throw AccountApi.fail("题目不存在");
        return q;
    }

    /** The chosen options: the checked ones of optionList, or else chooseOptionId. */
    private static String chosen(JsonObject o, String optionKey) {
        JsonElement list = o.get("optionList");
        StringBuilder ids = new StringBuilder();
        if (list != null && list.isJsonArray()) {
            for (JsonElement el : list.getAsJsonArray()) {
                JsonObject opt = el.getAsJsonObject();
                if ("true".equals(ApiServer.Req.str(opt, "isCheck"))) ids.append(',').append(ApiServer.Req.str(opt, optionKey));
            }
        }
        String checked = Store.normalize(ids.toString());
        return checked != null ? checked : Store.normalize(ApiServer.Req.str(o, "chooseOptionId"));
    }

    private Object examSummary(ApiServer.Req r) {
        Store.Exam e = exam(r);
        Store.User u = r.userOrNull();
        Store.ExamState st = u == null ? null : db.examState(u, e);
        boolean going = st != null && st.startedAt > 0;
        return Store.map("examinationId", e.examinationId, "name", e.name, "totalQuestionNum", e.questions.size(),
                "duration", e.duration, "remainingTime", going ? db.remaining(e, st) : e.duration,
                "totalScore", e.totalScore, "passScore", e.passScore, "examStatus", going ? 2 : 1);
    }

    /** Starts the exam, or continues one in progress. Needs the course, real name and certificate photo. */
    private Object start(ApiServer.Req r) {
        Store.User u = r.user();
        Store.Exam e = exam(r);
        Store.Course c = db.courseOrFail(r.param("courseId"));
        Store.Cert cert = db.cert(c.certificateId);
        if (cert == null || cert.examinationId != e.examinationId) throw AccountApi.fail("该课程没有此考试");
        if (!db.owns(u, c)) throw AccountApi.fail("请先购买课程");
        if (u.hasAuthenticated != 1) throw AccountApi.fail("请先完成实名认证");
        if (u.certificateImageUrl == null || u.certificateImageUrl.isEmpty()) throw AccountApi.fail("请先上传证件照");
        Store.ExamState st = db.examState(u, e);
        if (st.startedAt == 0) {
            st.startedAt = System.currentTimeMillis();
            st.answers.clear();
            st.courseId = c.courseId;
        }
        return new ApiServer.Reply("考试开始", String.valueOf(db.remaining(e, st)));
    }

    /** The paper in sort order; practice shows the right options, the account's answers and their results. */
    private Object paper(ApiServer.Req r, boolean practice) {
        Store.Exam e = exam(r);
        Store.User u = r.userOrNull();
        Store.ExamState st = u == null || practice ? null : db.examState(u, e);
        Store.Practice p = u == null || !practice ? null : db.practice(u, e);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < e.questions.size(); i++) {
            Store.Question q = e.questions.get(i);
            String key = String.valueOf(q.id);
            String chosen = p != null ? p.chosen.get(key) : st != null && st.startedAt > 0 ? st.answers.get(key) : null;
            List<String> picked = chosen == null ? new ArrayList<>() : Arrays.asList(chosen.split(","));
            List<Map<String, Object>> options = new ArrayList<>();
            for (int k = 0; k < q.opts.size(); k++) {
                long id = Store.optionId(q, k);
                Map<String, Object> o = Store.map(practice ? "practiceQuestionOptionId" : "examQuestionOptionId", id,
                        "optionSort", k + 1, "optionContent", q.opts.get(k), "isCheck", picked.contains(String.valueOf(id)));
                if (practice) o.put("isRight", q.right.contains(k) ? 1 : 0);
                options.add(o);
            }
            Map<String, Object> v = Store.map(practice ? "practiceQuestionId" : "examQuestionId", q.id,
                    "examinationId", e.examinationId, "questionType", q.type, "sort", i + 1, "questionContent", q.q,
                    "chooseOptionId", chosen, "optionList", options);
            if (practice) {
                v.put("answerParse", q.parse);
                v.put("isRight", p == null ? 0 : p.result.getOrDefault(key, 0));
            } else {
                v.put("remainingTime", st == null ? e.duration : db.remaining(e, st));
            }
            out.add(v);
        }
        return out;
    }

    private Object submitQuestion(ApiServer.Req r) {
        Store.User u = r.user();
        Store.Question q = question(r.bodyField("examQuestionId"));
        Store.ExamState st = db.examState(u, db.examOf(q));
        if (st.startedAt == 0) throw AccountApi.fail("考试已结束");
        String chosen = chosen(r.obj(), "examQuestionOptionId");
        if (chosen == null) st.answers.remove(String.valueOf(q.id));
        else st.answers.put(String.valueOf(q.id), chosen);
        return new ApiServer.Reply("提交成功", null);
    }

    /** The body is the whole paper; answers in it join those submitted before, then it is graded. */
    private Object handIn(ApiServer.Req r) {
        Store.User u = r.user();
        JsonElement body = r.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) throw AccountApi.fail("答卷为空");
        JsonObject first = body.getAsJsonArray().get(0).getAsJsonObject();
        Store.Exam e = db.examOf(question(ApiServer.Req.str(first, "examQuestionId")));
        Store.ExamState st = u.exams.get(String.valueOf(e.examinationId));
        if (st == null || st.startedAt == 0) throw AccountApi.fail("考试未开始或已交卷");
        for (JsonElement el : body.getAsJsonArray()) {
            JsonObject o = el.getAsJsonObject();
            Store.Question q = question(ApiServer.Req.str(o, "examQuestionId"));
            String chosen = chosen(o, "examQuestionOptionId");
            if (chosen != null && e.questions.contains(q)) st.answers.put(String.valueOf(q.id), chosen);
        }
        db.handIn(u, e, st);
        return new ApiServer.Reply("交卷成功", String.valueOf(st.grade));
    }

    private Object result(ApiServer.Req r) {
        Store.User u = r.user();
        Store.Exam e = exam(r);
        Store.ExamState st = db.examState(u, e);
        if (st.grade < 0) throw AccountApi.fail("暂无考试成绩");
        Store.Cert cert = db.certOfExam(e.examinationId);
        return Store.map("grade", st.grade, "hasPass", st.hasPass, "certificateId", cert == null ? 0 : cert.certificateId,
                "certificateName", cert == null ? null : cert.certificateName);
    }

    private Object practiceSummary(ApiServer.Req r) {
        Store.Exam e = exam(r);
        Store.User u = r.userOrNull();
        Store.Practice p = u == null ? new Store.Practice() : db.practice(u, e);
        int right = 0, wrong = 0;
        for (int res : p.result.values()) if (res == 1) right++; else wrong++;
        return Store.map("examinationId", e.examinationId, "rightAnswerNum", right, "wrongAnswerNum", wrong,
                "noAnswerNum", e.questions.size() - right - wrong, "lastPracticeQuestionId", p.lastId,
                "totalQuestion", e.questions.size());
    }

    private Object submitPractice(ApiServer.Req r) {
        Store.User u = r.user();
        Store.Question q = question(r.bodyField("practiceQuestionId"));
        String chosen = chosen(r.obj(), "practiceQuestionOptionId");
        if (chosen == null) throw AccountApi.fail("请选择答案");
        Store.Practice p = db.practice(u, db.examOf(q));
        boolean right = Store.rightIds(q).equals(chosen);
        p.chosen.put(String.valueOf(q.id), chosen);
        p.result.put(String.valueOf(q.id), right ? 1 : 2);
        p.lastId = q.id;
        return new ApiServer.Reply(right ? "回答正确" : "回答错误", null);
    }

    private Object reset(ApiServer.Req r) {
        Store.Practice p = db.practice(r.user(), exam(r));
        p.chosen.clear();
        p.result.clear();
        p.lastId = 0;
        return new ApiServer.Reply("已清除练习记录", null);
    }

    // ---- certificates

    private List<Store.Course> coursesOf(Store.Cert cert) {
        List<Store.Course> out = new ArrayList<>();
        for (Store.Course c : db.courses) if (c.certificateId == cert.certificateId) out.add(c);
        return out;
    }

    /** mine.CertBean for one certificate through one course. */
    private Map<String, Object> certView(Store.User u, Store.Cert cert, Store.Course c) {
        Store.Exam e = db.exam(cert.examinationId);
        Store.ExamState st = db.examState(u, e);
        Store.Obtained o = u.certs.get(String.valueOf(cert.certificateId));
        return Store.map("certificateId", String.valueOf(cert.certificateId), "certificateName", cert.certificateName,
                "courseName", c == null ? null : c.courseName, "learnProcess", c == null ? 0 : db.watchProcess(u, c),
                "examTime", o != null ? o.time : st.examTime == null ? "" : st.examTime, "hasExam", o != null || st.grade >= 0,
                "examGrade", o != null ? o.grade : Math.max(0, st.grade), "passGrade", e.passScore);
    }

    private List<Map<String, Object>> obtained(Store.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Store.Obtained> en : u.certs.entrySet()) {
            out.add(certView(u, db.cert(Long.parseLong(en.getKey())), db.course(en.getValue().courseId)));
        }
        return out;
    }

    /** Certificates not obtained yet whose course the account has bought or studied (or is free). */
    private List<Map<String, Object>> obtaining(Store.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Cert cert : db.certificates) {
            if (u.certs.containsKey(String.valueOf(cert.certificateId))) continue;
            for (Store.Course c : coursesOf(cert)) {
                if (db.paid(u, c) || u.studied.contains(c.courseId)) {
                    out.add(certView(u, cert, c));
                    break;
                }
            }
        }
        return out;
    }

    /** Other certificates (not obtained by the account), most obtained first. */
    private List<Map<String, Object>> hot(Store.User u) {
        List<Store.Cert> list = new ArrayList<>(db.certificates);
        list.removeIf(c -> u.certs.containsKey(String.valueOf(c.certificateId)));
        list.sort(Comparator.comparingInt(c -> -db.certPeople(c)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Cert c : list) {
            out.add(Store.map("certificateId", String.valueOf(c.certificateId), "certificateName", c.certificateName,
                    "obtainNum", db.certPeople(c)));
        }
        return out;
    }

    /** CertDetailBean: the certificate, its image once obtained (status 5), and every course leading to it. */
    private Object certDetail(ApiServer.Req r) {
        Store.User u = r.user();
        Store.Cert cert = db.cert(r.longParam("certificateId"));
        if (cert == null) throw AccountApi.fail("证书不存在");
        Store.Exam e = db.exam(cert.examinationId);
        Store.ExamState st = db.examState(u, e);
        boolean got = u.certs.containsKey(String.valueOf(cert.certificateId));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Course c : coursesOf(cert)) {
            list.add(Store.map("courseId", c.courseId, "courseName", c.courseName, "cover", db.url(c.cover), "price", c.price,
                    "originalPrice", c.originalPrice, "planNum", db.plansOf(c).size(), "learnPeopleCount", c.learnPeopleCount,
                    "hasPay", db.owns(u, c), "examinationId", e.examinationId, "examDuration", e.duration,
                    "questionNum", e.questions.size(), "hasExam", st.grade >= 0, "examTime", st.examTime,
                    "examGrade", Math.max(0, st.grade), "passGrade", e.passScore));
        }
        return Store.map("certificateId", String.valueOf(cert.certificateId), "certificateName", cert.certificateName,
                "certificateIntro", cert.certificateIntro, "certificateUrl", got ? db.url("cert_" + cert.certificateId + "_" + u.userId) : null,
                "status", got ? 5 : 0, "list", list);
    }

    private Object summary(ApiServer.Req r) {
        Store.User u = r.user();
        int passed = 0;
        for (Store.Exam e : db.exams) {
            Store.ExamState st = u.exams.get(String.valueOf(e.examinationId));
            Store.Cert cert = db.certOfExam(e.examinationId);
            if ((st != null && st.hasPass == 1) || (cert != null && u.certs.containsKey(String.valueOf(cert.certificateId)))) passed++;
        }
        return Store.map("passExamNum", passed, "obtainCertNum", u.certs.size(), "needExamCertNum", obtaining(u).size());
    }
}
