/*
 * Builds HomeMoreModel instances for Dagger. get() first runs constructor injection with the
 * repository manager, then sets the Gson and Application fields through the members injector's
 * static setters. Each get() call makes a new instance and asks each of the three providers once.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeMoreModel_Factory implements Factory<HomeMoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeMoreModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Field injection follows construction, so both fields are still null while the constructor
   * runs.
   */
  @Override
  public HomeMoreModel get() {
    HomeMoreModel instance = new HomeMoreModel(repositoryManagerProvider.get());
    HomeMoreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeMoreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the three providers; nothing is resolved until get() is called.
   */
  public static HomeMoreModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeMoreModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so Gson and Application stay null unless the caller injects them.
   */
  public static HomeMoreModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeMoreModel(repositoryManager);
  }
}
