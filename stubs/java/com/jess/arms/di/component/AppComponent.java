// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The app-wide objects. The app's Dagger components declare it as their dependency, so each
 * method here is a binding their graphs can inject. Built once by the application
 * (see {@link AppComponentImpl}) and reached through ArmsUtils.obtainAppComponentFromContext.
 */
public interface AppComponent {

    Application application();

    Gson gson();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    AppManager appManager();
}
