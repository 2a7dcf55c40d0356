/*
 * Serves a course list screen. The Model fetches a paged course list from a parameter map, plus
 * the list of course types, and the View receives each one.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.CourseTypeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CourseContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void getAllCourse(List<CommonCourseBean> list, int totalCount);

        void getCourseTypeList(List<CourseTypeBean> list);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {

        /**
         * Paging values travel inside the map instead of as currentPage and pageSize arguments.
         * The result is a BaseListBean nested in a BaseResponse.
         */
        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getAllCourse(Map<String, Object> params);

        /**
         * Returns a BaseListResponse with no paging wrapper, with the same signature as
         * HomeContract's getCourseTypeList.
         */
        Observable<BaseListResponse<CourseTypeBean>> getCourseTypeList();
    }
}
