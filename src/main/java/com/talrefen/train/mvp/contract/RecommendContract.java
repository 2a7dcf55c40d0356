/*
 * Feeds the recommendation home page with twelve independent lists. Each list has its own Model
 * fetch returning an Observable. Paged fetches take a page and a size and wrap a BaseListBean in a
 * BaseResponse, while banners, work types and hot courses arrive as BaseListResponse. The View has
 * one callback per list: six of them also take a total count, interestCourse and learningCourse
 * take an ifsetworktype int, and the rest take only the list.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.BannerBean;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.TeacherBean;
import com.talrefen.train.mvp.model.entity.home.WorkTypeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface RecommendContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void banner(List<BannerBean> data);

        void workType(List<WorkTypeBean> data);

        void hotCourse(List<CommonCourseBean> data);

        /**
         * The second argument is ifsetworktype, not a total; learningCourse takes an argument of
         * the same kind.
         */
        void interestCourse(List<CommonCourseBean> data, int ifsetworktype);

        void freeCourse(List<CommonCourseBean> data, int totalCount);

        void combinationCourse(List<CommonCourseBean> data, int totalCount);

        void certCourse(List<CommonCourseBean> data, int totalCount);

        void teacher(List<TeacherBean> data);

        void learningCourse(List<CommonCourseBean> data, int ifsetworktype);

        void proCourse(List<CommonCourseBean> data, int total);

        void limitCourse(List<CommonCourseBean> data, int totalCount);

        void selectCourse(List<CommonCourseBean> data, int totalCount);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {
        /**
         * Banners need no arguments and arrive as a BaseListResponse, not a paged BaseListBean.
         */
        Observable<BaseListResponse<BannerBean>> banner();

        Observable<BaseListResponse<WorkTypeBean>> getWorkType();

        /**
         * Only freeType is passed; the caller cannot set a page or its size, and the result is
         * BaseListResponse rather than BaseListBean.
         */
        Observable<BaseListResponse<CommonCourseBean>> getHotCourse(int freeType);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getInterestCourse(int currentpage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getFreeCourse(int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCombinationCourse(int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCertCourse(int currentPage, int pageSize);

        /**
         * Takes a map instead of page arguments, as the teacher queries do in HomeMoreContract and
         * SearchContract.
         */
        Observable<BaseResponse<BaseListBean<TeacherBean>>> getTeacher(Map<String, Object> params);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLearningCourse(int currentPage, int pageSize);

        /**
         * The id comes before the page arguments; getProCourse has the same shape.
         */
        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getTeacherCourse(String id, int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getProCourse(String id, int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLimitCourse(int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getSelectCourse(int currentPage, int pageSize);
    }
}
