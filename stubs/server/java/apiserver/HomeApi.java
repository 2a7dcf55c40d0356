// Stand-in for the app's API server (the real one cannot be had): dictionaries and the home
// feed. Course categories, work types, hot keywords, banners, hot ranking, the paged home
// sections, professional courses by work type, famous teachers and their courses, courses by
// classification, and the all-courses page (filters, sort, name search, paging).
package apiserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers GET routes on the given ApiServer that answer from its shared Store. Dictionary lists
 * are returned straight from the seed data. Banners come sorted by their sort field. The course
 * sections filter on-shelf courses with a predicate, turn them into course views and pass them to
 * the request's page method. The hot list keeps at most the ten most learned courses. Teachers can
 * be filtered by a trimmed name substring. The classification route splits one category into a
 * paid page and a free page. The all-courses route combines comma-list filters and a
 * case-insensitive name match, then applies one of three sort orders.
 */
final class HomeApi {
    private final Store db;

    HomeApi(ApiServer server) {
        db = server.db;
        server.route("GET", "sys/dictionary/course-category/list", r -> db.categories);
        server.route("GET", "app/sys/dictionary/worktype/list", r -> db.workTypes);
        server.route("GET", "sys/dictionary/key-word/list", r -> db.keywords);
        server.route("GET", "app/home/rotation/list", r -> banners());
        server.route("GET", "app/home/popular-course/list", this::hot);
        server.route("GET", "app/home/course-selected/page", r -> r.page(db.courseViews(db.onShelf(c -> c.selected == 1))));
        server.route("GET", "app/home/special-offer-course/page",
                r -> r.page(db.courseViews(db.onShelf(c -> c.price > 0 && c.originalPrice > c.price))));
        server.route("GET", "app/home/free-course/page", r -> r.page(db.courseViews(db.onShelf(c -> c.price == 0))));
        server.route("GET", "app/home/composite-course/page", r -> r.page(db.courseViews(db.onShelf(c -> c.subCourses != null))));
        server.route("GET", "app/home/course-exam/page", r -> r.page(db.courseViews(db.onShelf(c -> c.certificateId != 0))));
        server.route("GET", "app/home/professional-course/page",
                r -> r.page(db.courseViews(db.onShelf(c -> c.workTypeCode.equals(r.param("workTypeId"))))));
        server.route("GET", "app/home/people-learning-course/page", r -> r.page(db.courseViews(Store.byPopularity(db.onShelf(c -> true)))));
        server.route("GET", "app/home/interest-course/page", r -> r.page(db.courseViews(db.suggest(r.userOrNull(), false))));
        server.route("GET", "app/home/famous-teacher/page", this::teachers);
        server.route("GET", "app/teacher/famous-teacher/course/list",
                r -> r.page(db.courseViews(db.onShelf(c -> c.teacherId.equals(r.param("teacherId"))))));
        server.route("GET", "app/home/course/classification/page", this::classification);
        server.route("GET", "app/course/all/page", this::all);
    }

    private List<Map<String, Object>> banners() {
        List<Store.Banner> list = new ArrayList<>(db.banners);
        list.sort(Comparator.comparingInt(b -> b.sort));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Banner b : list) {
            out.add(Store.map("picRotationId", b.picRotationId, "jumpLinkType", b.jumpLinkType, "courseId", b.courseId,
                    "picUrl", db.url(b.picUrl), "picRedirectUrl", b.page == null ? null : db.base + "page/" + b.page, "sort", b.sort));
        }
        return out;
    }

    /** The ten most learned courses; freeType 1 all, 2 paid, 3 free. */
    private Object hot(ApiServer.Req r) {
        int type = r.intParam("freeType", 1);
        List<Store.Course> list = Store.byPopularity(db.onShelf(c -> type == 1 || (type == 2) == (c.price > 0)));
        return db.courseViews(list.subList(0, Math.min(10, list.size())));
    }

    private Object teachers(ApiServer.Req r) {
        String name = r.param("teacherName");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Teacher t : db.teachers) {
            if (name != null && !t.teacherName.contains(name.trim())) continue;
            List<Map<String, Object>> courses = new ArrayList<>();
            for (Store.Course c : db.onShelf(c -> c.teacherId.equals(t.teacherId))) {
                courses.add(Store.map("courseId", c.courseId, "courseName", c.courseName));
            }
            out.add(Store.map("teacherId", t.teacherId, "teacherName", t.teacherName, "imageUrl", db.url(t.imageUrl),
                    "intro", t.intro, "courseList", courses));
        }
        return r.page(out);
    }

    /** One category's paid and free courses, each paged; selected=1 puts selected courses first. */
    private Object classification(ApiServer.Req r) {
        List<Store.Course> list = db.onShelf(c -> c.classificationCode.equals(r.param("classificationCode")));
        if (r.intParam("selected", 0) == 1) list.sort(Comparator.comparingInt(c -> -c.selected));
        List<Store.Course> charge = new ArrayList<>(), free = new ArrayList<>();
        for (Store.Course c : list) (c.price > 0 ? charge : free).add(c);
        return Store.map("chargeCourseList", r.page(db.courseViews(charge)).get("data"),
                "freeCourseList", r.page(db.courseViews(free)).get("data"));
    }

    /** sort: 0 综合, 1 最新, 2 最热, 3 销量; workTypeCode, freeType and classificationCode are comma lists. */
    private Object all(ApiServer.Req r) {
        Set<String> works = set(r.param("workTypeCode")), prices = set(r.param("freeType")), cats = set(r.param("classificationCode"));
        String name = r.param("courseName") == null ? "" : r.param("courseName").trim().toLowerCase();
        List<Store.Course> list = db.onShelf(c -> (works.isEmpty() || works.contains(c.workTypeCode))
                && (prices.isEmpty() || prices.contains(String.valueOf(db.priceType(c))))
                && (cats.isEmpty() || cats.contains(c.classificationCode))
                && c.courseName.toLowerCase().contains(name));
        switch (r.intParam("sort", 0)) {
            case 1:
                list.sort(Comparator.comparing((Store.Course c) -> c.createTime).reversed());
                break;
            case 2:
                Store.byPopularity(list);
                break;
            case 3:
                list.sort(Comparator.comparingInt(c -> -c.salesCount));
                break;
            default:
        }
        return r.page(db.courseViews(list));
    }

    private static Set<String> set(String commaList) {
        Set<String> out = new HashSet<>(Arrays.asList(commaList == null ? new String[0] : commaList.split(",")));
        out.removeIf(x -> x.trim().isEmpty());
        return out;
    }
}
