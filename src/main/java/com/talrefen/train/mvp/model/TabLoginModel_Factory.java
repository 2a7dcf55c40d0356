/*
 * Builds TabLoginModel instances for Dagger. get() constructs one from the repository-manager
 * provider and then fills its two injected fields through TabLoginModel_MembersInjector, so
 * callers receive a fully populated model. create() wraps the three providers, while newInstance()
 * only runs the constructor and leaves the fields unset.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabLoginModel_Factory implements Factory<TabLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TabLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TabLoginModel get() {
    // Each get() call asks every provider once and returns a new object, so any reuse across calls
    // has to come from outside this factory.
    TabLoginModel instance = new TabLoginModel(repositoryManagerProvider.get());
    TabLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TabLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TabLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TabLoginModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The result keeps mGson and mApplication null until injectMembers or the static injectors are
   * applied.
   */
  public static TabLoginModel newInstance(IRepositoryManager repositoryManager) {
    return new TabLoginModel(repositoryManager);
  }
}
