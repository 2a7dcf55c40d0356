/*
 * Fetches courses grouped by type using a parameter map. The Model returns a
 * CommonCourseGroupBean, but the View receives a list of CommonCourseSectionBean from the
 * presenter package, so the data is converted between the two. The View also gets separate counts
 * of free and excellent courses.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.CommonCourseGroupBean;
import com.talrefen.train.mvp.presenter.CommonCourseSectionBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CommonCourseContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {


        void getCourseByType(List<CommonCourseSectionBean> list);

        void courseSize(int freeCourseSize, int excellentCourseSize);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<CommonCourseGroupBean>> getCourseByType(Map<String, Object> params);
    }
}
