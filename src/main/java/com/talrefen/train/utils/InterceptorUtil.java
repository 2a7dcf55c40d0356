package com.talrefen.train.utils;

import com.talrefen.train.BuildConfig;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The app's own OkHttp interceptors. The token header is added by GlobalHttpHandlerImpl.
 */
public class InterceptorUtil {

    /**
     * Tells the server which client and version sends the request.
     */
    public static Interceptor HeaderInterceptor() {
        return chain -> {
            Request request = chain.request().newBuilder()
                    .header("platform", "android")
                    .header("version", BuildConfig.VERSION_NAME)
                    .build();
            return chain.proceed(request);
        };
    }

    /**
     * Logs requests and responses with their bodies, only when BuildConfig.LOG_DEBUG is on.
     */
    public static Interceptor LogInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(LogPrintUtils::i);
        interceptor.setLevel(BuildConfig.LOG_DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }
}
