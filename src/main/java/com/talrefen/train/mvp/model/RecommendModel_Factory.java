/*
 * Builds RecommendModel objects for Dagger. get() asks the repository-manager provider for the
 * constructor argument, then fills mGson and mApplication through the static setters of
 * RecommendModel_MembersInjector. create() only wraps the three providers, and newInstance() runs
 * the constructor alone. Each get() call reads every provider once and returns a newly constructed
 * RecommendModel.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendModel_Factory implements Factory<RecommendModel> {
  /**
   * Supplies the constructor argument; the other two providers are used only for field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecommendModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RecommendModel get() {
    RecommendModel instance = new RecommendModel(repositoryManagerProvider.get());
    // The fields are assigned only after the constructor returns, so the RecommendModel
    // constructor runs before this factory sets mGson or mApplication.
    RecommendModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RecommendModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RecommendModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RecommendModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay as the constructor leaves them.
   */
  public static RecommendModel newInstance(IRepositoryManager repositoryManager) {
    return new RecommendModel(repositoryManager);
  }
}
