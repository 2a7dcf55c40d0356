/*
 * Dagger factory for LearningOutcomeModel. get() calls the constructor with the repository
 * manager, then sets Gson and Application through LearningOutcomeModel_MembersInjector. No
 * instance is cached here; each get() returns a new model and calls each provider once.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningOutcomeModel_Factory implements Factory<LearningOutcomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearningOutcomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction comes before field injection, so the constructor must not rely on Gson or
   * Application.
   */
  @Override
  public LearningOutcomeModel get() {
    LearningOutcomeModel instance = new LearningOutcomeModel(repositoryManagerProvider.get());
    LearningOutcomeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LearningOutcomeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; resolution happens in get().
   */
  public static LearningOutcomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LearningOutcomeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only, with no member injection; both fields are left null.
   */
  public static LearningOutcomeModel newInstance(IRepositoryManager repositoryManager) {
    return new LearningOutcomeModel(repositoryManager);
  }
}
