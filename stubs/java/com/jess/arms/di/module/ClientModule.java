// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import io.rx_cache2.internal.RxCache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's one OkHttpClient and one Retrofit from the GlobalConfigModule.
 */
public final class ClientModule {

    private ClientModule() {
    }

    /**
     * The GlobalHttpHandler (if set) wraps every call as the outermost interceptor: it may replace
     * the request before the configured interceptors see it, and gets the final response. The
     * configured interceptors follow in the order added; the OkHttp configuration runs last.
     */
    public static OkHttpClient provideClient(Context context, GlobalConfigModule config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        GlobalHttpHandler handler = config.getGlobalHttpHandler();
        if (handler != null) {
            builder.addInterceptor(new GlobalHttpHandlerInterceptor(handler));
        }
        for (Interceptor interceptor : config.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        if (config.getOkhttpConfiguration() != null) {
            config.getOkhttpConfiguration().configOkhttp(context, builder);
        }
        return builder.build();
    }

    /**
     * Retrofit on the base URL and the client, with the RxJava2 call adapter and the Gson converter.
     */
    public static Retrofit provideRetrofit(Context context, GlobalConfigModule config, OkHttpClient client, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(config.getApiUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.getRetrofitConfiguration() != null) {
            config.getRetrofitConfiguration().configRetrofit(context, builder);
        }
        return builder.build();
    }

    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    /**
     * May configure the RxCache builder and return a cache of its own; null means "build it from
     * the builder".
     */
    public interface RxCacheConfiguration {
        RxCache configRxCache(@NonNull Context context, @NonNull RxCache.Builder builder);
    }

    /**
     * Calls onHttpRequestBefore on every request and onHttpResultResponse on every response,
     * with the body text for JSON and text responses (read from a copy, so the body stays whole).
     */
    static final class GlobalHttpHandlerInterceptor implements Interceptor {
        private final GlobalHttpHandler mHandler;

        GlobalHttpHandlerInterceptor(GlobalHttpHandler handler) {
            this.mHandler = handler;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = mHandler.onHttpRequestBefore(chain, chain.request());
            Response response = chain.proceed(request);
            String bodyString = null;
            ResponseBody body = response.body();
            if (body != null && isParseable(body.contentType())) {
                bodyString = response.peekBody(Long.MAX_VALUE).string();
            }
            return mHandler.onHttpResultResponse(bodyString, chain, response);
        }

        private static boolean isParseable(MediaType mediaType) {
            if (mediaType == null) {
                return false;
            }
            String subtype = mediaType.subtype().toLowerCase();
            return "text".equals(mediaType.type()) || subtype.contains("json");
        }
    }
}
