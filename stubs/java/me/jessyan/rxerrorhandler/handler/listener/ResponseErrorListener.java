// Stand-in for RxErrorHandler (me.jessyan:rxerrorhandler, not served by any registry): written from this app's callers.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Turns an error of a request into what the user sees. Called on the main thread with the
 * Application context.
 */
public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
