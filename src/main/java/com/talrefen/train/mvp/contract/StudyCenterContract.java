/*
 * Defines the study-center MVP pair. The Model offers four paged course queries, and each returns
 * an Observable of a BaseResponse wrapping a BaseListBean of StudyCenterCourseBean. The View has
 * two callbacks that take plain lists of that same bean type, so a caller must unwrap the response
 * and list bean before handing data over.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.StudyCenterCourseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface StudyCenterContract {
    interface View extends IView{
        /**
         * dataType lets this one callback serve several kinds of recommended list; this interface
         * does not fix its values.
         */
        void setRecommendData(List<StudyCenterCourseBean> classifyList,int dataType);
        void setContentData(List<StudyCenterCourseBean>dataList);
    }

    interface  Model extends IModel{
        /**
         * page and pageSize are passed straight through; this contract sets neither a starting
         * page number nor a size limit.
         */
        Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getStudyCourse(int page,int pageSize);
        Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getInterestCourse(int page,int pageSize);
        Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getPeopleLearnCourse(int page,int pageSize);

        Observable<BaseResponse<BaseListBean<StudyCenterCourseBean>>> getPurchaseCourse(int page, int pageSize);

    }
}
