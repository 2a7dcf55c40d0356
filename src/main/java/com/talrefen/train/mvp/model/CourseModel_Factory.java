/*
 * Builds CourseModel instances for Dagger. Each get() first constructs the model with the
 * repository manager and then hands the new instance to CourseModel_MembersInjector, which sets
 * Gson and then Application.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseModel_Factory implements Factory<CourseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CourseModel get() {
    // Creates a new model on every call, and the factory itself keeps no reference to it.
    CourseModel instance = new CourseModel(repositoryManagerProvider.get());
    CourseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CourseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CourseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication until something
   * injects them.
   */
  public static CourseModel newInstance(IRepositoryManager repositoryManager) {
    return new CourseModel(repositoryManager);
  }
}
