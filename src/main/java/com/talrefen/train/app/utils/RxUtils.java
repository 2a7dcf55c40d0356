package com.talrefen.train.app.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared Rx plumbing for the presenters.
 */
public class RxUtils {

    private RxUtils() {
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread. Presenters call
     * showLoading themselves; hideLoading runs here once the stream ends in any way. The stream
     * ends with the view's lifecycle, so nothing reaches a screen that is gone.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }
}
