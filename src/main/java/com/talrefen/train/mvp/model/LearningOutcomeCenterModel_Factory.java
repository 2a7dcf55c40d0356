/*
 * Dagger factory for LearningOutcomeCenterModel. get() constructs the model with the repository
 * manager, then injects the Gson and Application fields through the members injector's static
 * setters. Every get() builds a fresh instance and calls each provider exactly once.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningOutcomeCenterModel_Factory implements Factory<LearningOutcomeCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearningOutcomeCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Order matters here. The constructor takes only the repository manager, so the two fields are
   * set afterwards and are null during construction.
   */
  @Override
  public LearningOutcomeCenterModel get() {
    LearningOutcomeCenterModel instance = new LearningOutcomeCenterModel(repositoryManagerProvider.get());
    LearningOutcomeCenterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearningOutcomeCenterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that stores the providers and resolves none of them.
   */
  public static LearningOutcomeCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearningOutcomeCenterModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection; both fields remain null.
   */
  public static LearningOutcomeCenterModel newInstance(IRepositoryManager repositoryManager) {
    return new LearningOutcomeCenterModel(repositoryManager);
  }
}
