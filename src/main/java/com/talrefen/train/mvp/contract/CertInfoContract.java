/*
 * Fetches a certificate's detail by its String id through the Model's Observable. The
 * CertDetailBean is taken out of its BaseResponse and handed to the View.
 */
package com.talrefen.train.mvp.contract;

import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.CertDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CertInfoContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Despite the get- prefix, this callback receives the bean and does not return it.
         */
        void getCertDetail(CertDetailBean certDetailBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {

        Observable<BaseResponse<CertDetailBean>> getCertDetail(String id);
    }
}
