/*
 * Builds CommonCourseModel objects: the constructor receives the repository manager, and then Gson
 * and Application are set through CommonCourseModel_MembersInjector's static setters. Every call
 * to get reads all three providers and returns a new model.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonCourseModel_Factory implements Factory<CommonCourseModel> {
  /**
   * Providers are stored unread, so building this factory fetches no dependencies.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommonCourseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommonCourseModel get() {
    // Injection follows construction, so the constructor cannot rely on mGson or mApplication;
    // they are null until the next two lines run.
    CommonCourseModel instance = new CommonCourseModel(repositoryManagerProvider.get());
    CommonCourseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommonCourseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static creation path that only keeps the providers for later calls to get.
   */
  public static CommonCourseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommonCourseModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A model made here has no field injection, so mGson and mApplication remain null unless they
   * are set separately.
   */
  public static CommonCourseModel newInstance(IRepositoryManager repositoryManager) {
    return new CommonCourseModel(repositoryManager);
  }
}
