/*
 * Fetches obtained and not-obtained certificates in two separate calls that take no arguments, and
 * delivers each list to its own View callback. It uses the mine package's CertBean, not the course
 * package's CertBean used in CourseDetailContract.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.mine.CertBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface LearningOutcomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getObtainedCert(List<CertBean> data);

        void getNotObtainedCert(List<CertBean> data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {

        Observable<BaseListResponse<CertBean>> getObtainedCert();

        Observable<BaseListResponse<CertBean>> getNotObtainedCert();
    }
}
