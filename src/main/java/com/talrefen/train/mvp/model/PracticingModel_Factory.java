/*
 * Builds PracticingModel objects for Dagger. It first constructs the model with a repository
 * manager, then sets mGson and mApplication through PracticingModel_MembersInjector. The
 * constructor only stores the providers, and they are used only inside get().
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PracticingModel_Factory implements Factory<PracticingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PracticingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PracticingModel get() {
    // A new model is made on each get(). Both injected fields remain null until the two setters
    // below have run.
    PracticingModel instance = newInstance(repositoryManagerProvider.get());
    PracticingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PracticingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PracticingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PracticingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This covers only the constructor step. A model obtained here alone has no Gson or Application
   * assigned.
   */
  public static PracticingModel newInstance(IRepositoryManager repositoryManager) {
    return new PracticingModel(repositoryManager);
  }
}
