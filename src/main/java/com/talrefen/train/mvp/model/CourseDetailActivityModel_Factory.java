/*
 * Dagger provider for CourseDetailActivityModel that holds one Provider per dependency. On each
 * get() it constructs the model with the repository manager and then fills the model's two
 * injected fields.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailActivityModel_Factory implements Factory<CourseDetailActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetailActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CourseDetailActivityModel get() {
    // Construction has to come first because the field setters need an existing instance. Gson is
    // set before Application.
    CourseDetailActivityModel instance =
        new CourseDetailActivityModel(repositoryManagerProvider.get());
    // Each provider's get() is called again on every factory get(), so whether the values are
    // shared depends on those providers.
    CourseDetailActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CourseDetailActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CourseDetailActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CourseDetailActivityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so mGson and mApplication stay null until
   * CourseDetailActivityModel_MembersInjector fills them.
   */
  public static CourseDetailActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new CourseDetailActivityModel(repositoryManager);
  }
}
