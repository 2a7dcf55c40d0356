/*
 * Sets the four framework fields of an ExaminationPresenter that already exists, following
 * Dagger's MembersInjector contract. Four providers are captured at construction. injectMembers
 * asks each provider for one value and passes it to a static setter that assigns the matching
 * field on the presenter. The static setters can also be called on their own, without building an
 * injector, as the presenter factories in this package do with their own injectors.
 */
package com.talrefen.train.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("ALL")
public final class ExaminationPresenter_MembersInjector implements MembersInjector<ExaminationPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ExaminationPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Wraps the four providers in a new injector and returns it typed as the MembersInjector
   * interface; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<ExaminationPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ExaminationPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  @Override
  public void injectMembers(ExaminationPresenter instance) {
    // Each call pulls fresh values from the providers, so whether repeated injections share
    // objects depends on how those providers were bound.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      ExaminationPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, so it must be visible from this package; there is no null check,
    // and a null argument simply clears the field.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ExaminationPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ExaminationPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ExaminationPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
