/*
 * Backs a screen of extended course lists. Each View method receives the courses of one category,
 * or the teachers, and each Model method fetches that category. Most fetches take currentPage and
 * pageSize and return a BaseListBean inside a BaseResponse. Teacher queries use a parameter map,
 * and the teacher and professional course lists also need an id. Unlike the callbacks in
 * RecommendContract's View, these receive only the list and get no total count.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.TeacherBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HomeMoreContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void certCourse(List<CommonCourseBean> data);

        void teachCourse(List<CommonCourseBean> data);

        void freeCourse(List<CommonCourseBean> data);

        void combinationCourse(List<CommonCourseBean> data);

        void hotCourse(List<CommonCourseBean> data);

        void selectCourse(List<CommonCourseBean> data);

        void teacher(List<TeacherBean> data);

        void proCourse(List<CommonCourseBean> data);

        void limitCourse(List<CommonCourseBean> data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCertCourse(int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLimitCourse(int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getFreeCourse(int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCombinationCourse(int currentPage, int pageSize);

        /**
         * Takes only freeType and returns BaseListResponse, so the caller cannot set a page or its
         * size.
         */
        Observable<BaseListResponse<CommonCourseBean>> getHotCourse(int freeType);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getSelectCourse(int currentPage, int pageSize);

        /**
         * There are no page arguments, so any filters or paging go in params.
         */
        Observable<BaseResponse<BaseListBean<TeacherBean>>> getTeacher(Map<String, Object> params);

        /**
         * The id selects which list to page through; getProCourse has the same shape.
         */
        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getTeacherCourse(String id, int currentPage, int pageSize);

        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getProCourse(String id, int currentPage, int pageSize);

    }
}
