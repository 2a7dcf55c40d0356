/*
 * Supports search. The Model loads work types, course types and keywords without arguments, a
 * paged learning-course list, and teachers and courses filtered by parameter maps. The View has
 * one callback per result, and the two course lists also come with a total.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.CourseTypeBean;
import com.talrefen.train.mvp.model.entity.home.TeacherBean;
import com.talrefen.train.mvp.model.entity.home.WorkTypeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SearchContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void workType(List<WorkTypeBean> data);

        void getCourseTypeList(List<CourseTypeBean> data);

        /**
         * Despite the get- prefix, the View methods here receive data; they do not return it.
         */
        void getKeyWords(List<String> data);

        void learningCourse(List<CommonCourseBean> data, int total);

        void getTeacherList(List<TeacherBean> data);

        void getCourseByType(List<CommonCourseBean> data, int total);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {


        Observable<BaseListResponse<WorkTypeBean>> getWorkType();

        Observable<BaseListResponse<CourseTypeBean>> getCourseTypeList();

        /**
         * Keywords arrive as plain strings in a BaseListResponse, with no paging.
         */
        Observable<BaseListResponse<String>> getKeyWords();

        /**
         * Paged by pageNo and pageSize, like the other course lists.
         */
        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLearningCourse(int pageNo, int pageSize);

        Observable<BaseResponse<BaseListBean<TeacherBean>>> getTeacher(Map<String, Object> params);

        /**
         * Unlike getLearningCourse, any paging or filters go in the map; the View's
         * getCourseByType then receives the list along with a total.
         */
        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCourseByType(Map<String, Object> params);
    }
}
