// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Global hooks around every HTTP request of the shared OkHttpClient.
 */
public interface GlobalHttpHandler {

    /**
     * Called after every response, before Retrofit reads it.
     *
     * @param httpResult the body as text when the response is JSON or text, otherwise null; the
     *                   response body itself stays readable
     * @return the response to hand on
     */
    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);

    /**
     * Called before every request is sent.
     *
     * @return the request to send instead
     */
    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);
}
