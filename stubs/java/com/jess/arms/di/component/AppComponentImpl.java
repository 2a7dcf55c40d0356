// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The AppComponent, wired by hand from the GlobalConfigModule: one Gson, one OkHttpClient, one
 * Retrofit, one RepositoryManager, one RxErrorHandler and one ImageLoader for the whole app.
 */
public final class AppComponentImpl implements AppComponent {
    private final Application mApplication;
    private final Gson mGson;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;
    private final AppManager mAppManager;

    /**
     * Everything is built at once here, unlike the framework's Dagger component, which creates its
     * singletons on first use.
     */
    public AppComponentImpl(Application application, GlobalConfigModule config) {
        this.mApplication = application;
        this.mGson = AppModule.provideGson(application, config);
        OkHttpClient client = ClientModule.provideClient(application, config);
        Retrofit retrofit = ClientModule.provideRetrofit(application, config, client, mGson);
        // Only the Retrofit is handed over here, while the framework's RepositoryManager also gets
        // an RxCache.
        this.mRepositoryManager = new RepositoryManager(retrofit);
        this.mRxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.getResponseErrorListener())
                .build();
        this.mImageLoader = new ImageLoader(config.getImageLoaderStrategy());
        this.mAppManager = AppManager.getAppManager().init(application);
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }
}
