/*
 * Dagger factory for ExamModel. get() constructs the model with the repository manager, injects
 * Gson and then Application through ExamModel_MembersInjector, and returns the new instance.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExamModel_Factory implements Factory<ExamModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExamModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ExamModel get() {
    // A new ExamModel is made on every call, and the providers are queried again each time.
    ExamModel instance = new ExamModel(repositoryManagerProvider.get());
    ExamModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ExamModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ExamModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ExamModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only: the returned model has mGson and mApplication still null until members
   * injection runs.
   */
  public static ExamModel newInstance(IRepositoryManager repositoryManager) {
    return new ExamModel(repositoryManager);
  }
}
