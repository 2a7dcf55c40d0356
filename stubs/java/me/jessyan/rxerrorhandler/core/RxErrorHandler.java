// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler, not served by any registry): written from this app's callers.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Sends the errors of subscriptions made with ErrorHandleSubscriber to the app's
 * ResponseErrorListener, on the main thread, with the context given to the builder.
 */
public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private RxErrorHandler(Builder builder) {
        this.mContext = builder.context;
        this.mResponseErrorListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Off the main thread this stub posts the listener call to the main looper, while the
     * library's error handler factory calls the listener on whichever thread reported the error.
     */
    public void handleError(Throwable t) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mResponseErrorListener.handleResponseError(mContext, t);
        } else {
            mMainHandler.post(() -> mResponseErrorListener.handleResponseError(mContext, t));
        }
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener responseErrorListener) {
            this.responseErrorListener = responseErrorListener;
            return this;
        }

        public RxErrorHandler build() {
            if (context == null) {
                throw new IllegalStateException("Context is required");
            }
            if (responseErrorListener == null) {
                throw new IllegalStateException("ResponseErrorListener is required");
            }
            return new RxErrorHandler(this);
        }
    }
}
