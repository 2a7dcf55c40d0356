/*
 * Supplies the framework's global setup through its ConfigModule callbacks: applyOptions wires the
 * HTTP stack (base URL, Glide image loading, header then logging interceptors, the handler that
 * attaches the token and watches for expired sessions, the error listener that turns failures into
 * messages, Gson, OkHttp timeouts and RxCache), and the three inject methods each append one
 * lifecycle callback to the list the framework passes in.
 */
package com.talrefen.train.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.talrefen.train.BuildConfig;
import com.talrefen.train.utils.InterceptorUtil;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.integration.ConfigModule;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ================================================
 *  GlobalConfiguration 實現 {@link ConfigModule}
 * ================================================
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

        // Every Retrofit path resolves against BuildConfig.IP (or the "train.baseUrl" system property,
        // which points the app at another server); a leading slash in a relative path
        // would drop the "hms/" segment. Interceptors run in the order added.
        builder.baseurl(System.getProperty("train.baseUrl", BuildConfig.IP))
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .addInterceptor(InterceptorUtil.HeaderInterceptor())
                .addInterceptor(InterceptorUtil.LogInterceptor())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((appContext,  gsonBuilder) ->  //這裏可以自己自定義配置Gson的參數
                        gsonBuilder.serializeNulls()
                                //支持序列化值爲 null 的字段
                                .enableComplexMapKeySerialization()
                )
        .retrofitConfiguration((appContext, retrofitBuilder) -> {})
                //這裏可以自己自定義配置Retrofit的參數
                .okhttpConfiguration((appContext, okhttpBuilder) ->

                {
                    //這裏可以自己自定義配置Okhttp的參數
                    okhttpBuilder.writeTimeout(15, TimeUnit.SECONDS);
                    // A read may wait 30 seconds, double the 15-second write and connect limits;
                    // when any of them runs out, the SocketTimeoutException reaches
                    // ResponseErrorListenerImpl, which shows its timeout message.
                    okhttpBuilder.readTimeout(30, TimeUnit.SECONDS);
                    okhttpBuilder.connectTimeout(15, TimeUnit.SECONDS);
                }).rxCacheConfiguration((appContext, rxCacheBuilder) -> {
            //這裏可以自己自定義配置RxCache的參數
            rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
            // Returning null keeps the framework's own RxCache setup, with only the expired-data
            // option changed here.
            return null;
        });
              }

    /**
     * Each inject method adds rather than replaces, so callbacks already put in the list by the
     * framework or other modules stay in place.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
