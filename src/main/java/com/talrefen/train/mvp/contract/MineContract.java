/*
 * Feeds the personal center. The Model loads user data, learning totals and learning outcomes, and
 * updates the worker state from a string map. The View receives each result, can start the login
 * screen, and gets a key through updateState.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.CourseLearnedBean;
import com.talrefen.train.mvp.model.entity.mine.LearningOutComeBean;
import com.talrefen.train.mvp.model.entity.mine.UserBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface MineContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setUserInfo(UserBean userBean);

        /**
         * Takes two ints instead of the CourseLearnedBean that the Model returns, so the day and
         * course sums are extracted first.
         */
        void setCenterData(int daySum, int courseSum);

        void setLearningOutCome(LearningOutComeBean learningOutCome);

        void startLoginActiviy();

        void updateState(String key);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<UserBean>> getUserdata();

        Observable<BaseResponse<CourseLearnedBean>> getCenterData();

        Observable<BaseResponse<LearningOutComeBean>> getLearningOutCome();

        Observable<BaseResponse> updateWorkerState(Map<String, String> params);
    }
}
