/*
 * Builds RecommendPresenter instances for Dagger. get() calls the constructor with a model and a
 * view taken from their providers, then fills the four injected fields through the static setters
 * of RecommendPresenter_MembersInjector. Each get() call creates a new presenter and reads every
 * provider again, so any sharing of instances depends on the providers passed in.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.talrefen.train.mvp.contract.RecommendContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  /**
   * Providers are stored rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<RecommendContract.Model> modelProvider;

  private final Provider<RecommendContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public RecommendPresenter_Factory(
      Provider<RecommendContract.Model> modelProvider,
      Provider<RecommendContract.View> rootViewProvider,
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

  @Override
  public RecommendPresenter get() {
    // The constructor must run first; the four setter calls that follow fill fields that would
    // otherwise stay null.
    RecommendPresenter instance =
        new RecommendPresenter(modelProvider.get(), rootViewProvider.get());
    RecommendPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RecommendPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RecommendPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RecommendPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the six providers; no presenter is built until get() is
   * called.
   */
  public static RecommendPresenter_Factory create(
      Provider<RecommendContract.Model> modelProvider,
      Provider<RecommendContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new RecommendPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static RecommendPresenter newInstance(RecommendContract.Model model,
      RecommendContract.View rootView) {
    return new RecommendPresenter(model, rootView);
  }
}
