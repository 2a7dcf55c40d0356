package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates PracticeModel objects for Dagger. It runs the constructor with a repository manager and
 * then fills mGson and mApplication through PracticeModel_MembersInjector's static setters. The
 * three providers are kept as given and only asked for values when get() is called.
 */
public final class PracticeModel_Factory implements Factory<PracticeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PracticeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PracticeModel get() {
    // Every get() returns a new object. Field injection follows construction here, so both
    // injected fields are null until these setters finish.
    PracticeModel instance = newInstance(repositoryManagerProvider.get());
    PracticeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PracticeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PracticeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PracticeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This performs construction only. A model made this way alone never receives its Gson or
   * Application.
   */
  public static PracticeModel newInstance(IRepositoryManager repositoryManager) {
    return new PracticeModel(repositoryManager);
  }
}
