/*
 * Creates CourseDetailPresenter for dependency injection. get() builds a new instance from the
 * model and view providers through the constructor, then sets the four injected fields through
 * CourseDetailPresenter_MembersInjector. Because the fields are set only after construction, the
 * constructor cannot use them. create returns a factory over the six providers, and newInstance
 * performs only the constructor step.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.mvp.contract.CourseDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CourseDetailPresenter_Factory implements Factory<CourseDetailPresenter> {
  private final Provider<CourseDetailContract.Model> modelProvider;

  private final Provider<CourseDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CourseDetailPresenter_Factory(
      Provider<CourseDetailContract.Model> modelProvider,
      Provider<CourseDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Each call asks every provider again and returns a new presenter. Whether the injected objects
   * are shared between presenters depends on the providers.
   */
  @Override
  public CourseDetailPresenter get() {
    // Construction comes first and field injection second, because the injector needs an existing
    // instance to write to.
    CourseDetailPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    CourseDetailPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    CourseDetailPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    CourseDetailPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    CourseDetailPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  public static CourseDetailPresenter_Factory create(
      Provider<CourseDetailContract.Model> modelProvider,
      Provider<CourseDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CourseDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter without its four injected fields, which stay null until the injector sets
   * them.
   */
  public static CourseDetailPresenter newInstance(
      CourseDetailContract.Model model, CourseDetailContract.View rootView) {
    return new CourseDetailPresenter(model, rootView);
  }
}
