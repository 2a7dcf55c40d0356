/*
 * Loads one page of a course's comments. The Model takes a course id, a page number and a page
 * size. The View receives the list together with the page number and the total count.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.course.CourseCommentBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CommentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void setCommentData(List<CourseCommentBean> beans, int pageNo, int totalCount);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<BaseListBean<CourseCommentBean>>> getComment(String courseID, int page, int pageSize);

    }
}
