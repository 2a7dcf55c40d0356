/*
 * Builds HomeMorePresenter objects through Dagger's Factory interface. Six providers are held: two
 * supply the constructor arguments and four supply the framework fields. Each get() call
 * constructs a new presenter from the model and view, then fills its four fields through the
 * static setters of HomeMorePresenter_MembersInjector. create wraps a set of providers in a new
 * factory, while newInstance only calls the constructor and sets no fields.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.mvp.contract.HomeMoreContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeMorePresenter_Factory implements Factory<HomeMorePresenter> {
  private final Provider<HomeMoreContract.Model> modelProvider;

  private final Provider<HomeMoreContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HomeMorePresenter_Factory(Provider<HomeMoreContract.Model> modelProvider,
      Provider<HomeMoreContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public HomeMorePresenter get() {
    // Constructor arguments are resolved first. The fields can only be set once the object exists,
    // so they are still null while the constructor runs.
    HomeMorePresenter instance = new HomeMorePresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in the same order as in HomeMorePresenter_MembersInjector.injectMembers, and
    // each draws one value from its provider per get() call.
    HomeMorePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomeMorePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HomeMorePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HomeMorePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static HomeMorePresenter_Factory create(Provider<HomeMoreContract.Model> modelProvider,
      Provider<HomeMoreContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new HomeMorePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static HomeMorePresenter newInstance(HomeMoreContract.Model model,
      HomeMoreContract.View rootView) {
    return new HomeMorePresenter(model, rootView);
  }
}
