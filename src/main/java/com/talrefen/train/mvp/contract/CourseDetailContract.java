/*
 * Drives the course detail screen. The Model loads the course, its chapter catalogue, recommended
 * and combination courses, comments, certificate detail, the exam result and an order URL, and it
 * posts watch records; each call returns an Observable of a BaseResponse. The View receives the
 * results through setters, exposes its Activity and RxPermissions for permission requests, and
 * offers share2WX. Chapters leave the Model as CourseCatalogueBean but reach the View as BaseNode,
 * so they are converted in between.
 */
package com.talrefen.train.mvp.contract;

import android.app.Activity;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.course.CertBean;
import com.talrefen.train.mvp.model.entity.course.CourseBean;
import com.talrefen.train.mvp.model.entity.course.CourseCatalogueBean;
import com.talrefen.train.mvp.model.entity.course.CourseChapterBean;
import com.talrefen.train.mvp.model.entity.course.CourseCommentBean;
import com.talrefen.train.mvp.model.entity.course.SyncBean;
import com.talrefen.train.mvp.model.entity.exam.ExamResultBean;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CourseDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setCourseDetail(CourseBean courseBean);

        /**
         * BaseNode is the node entity type of the BaseRecyclerViewAdapterHelper library, so
         * chapters reach the View as adapter nodes and not as catalogue beans.
         */
        void setCourseChapter(List<BaseNode> data);

        void setCourseRecommend(List<CommonCourseBean> data);

        void setCombinationCatalogs(List<CommonCourseBean> data);

        void setCourseComment(List<CourseCommentBean> data, int totalcount);

        void setNotFinishedVideoUrl(CourseChapterBean data);

        void setOrderUrl(String url);

        void setCertDetail(CertBean data);

        void share2WX(int position,boolean isBuy);

        Activity getActivity();

        RxPermissions getRxPermissions();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {
        Observable<BaseResponse<CourseBean>> getCourseDetail(String id);

        /**
         * Recommendations are paged by currentPage and pageSize for the given course id.
         */
        Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCourseRecommend(String id, int currentPage, int pageSize);

        /**
         * This is the only call here whose map is typed Map<String, String>; the others use
         * Map<String, Object>.
         */
        Observable<BaseResponse<List<CommonCourseBean>>> getCombinationCourseCatalogs(Map<String, String> params);

        Observable<BaseResponse<List<CourseCatalogueBean>>> getCourseChapter(String id);

        /**
         * Needs examinationId, certificateId and courseId passed explicitly, not in a param map.
         */
        Observable<BaseResponse<CertBean>> getCertDetail(long examinationId, long certificateId, String courseId);

        Observable<BaseResponse<BaseListBean<CourseCommentBean>>> getCourseComment(String courseid, int currentPage, int pageSize);

        Observable<BaseResponse<String>> getOrderUrl(Map<String, Object> params);

        /**
         * The signature is identical to ExamContract.Model.getExamResult.
         */
        Observable<BaseResponse<ExamResultBean>> getExamResult(long examinationId, String courseId);

        /**
         * The watch record fields go in the map, and the reply carries a SyncBean inside a
         * BaseResponse.
         */
        Observable<BaseResponse<SyncBean>> syncWatchRecord(Map<String, Object> params);
    }
}
