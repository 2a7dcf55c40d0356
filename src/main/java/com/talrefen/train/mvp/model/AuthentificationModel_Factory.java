/*
 * Creates AuthentificationModel instances by constructing with the repository manager and then
 * setting Gson and Application through the members injector's static setters. All three providers
 * are read on each call to get, and each call yields a new model.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthentificationModel_Factory implements Factory<AuthentificationModel> {
  /**
   * Only this provider's value reaches the constructor; the other two go through field injection.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuthentificationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AuthentificationModel get() {
    // Construction must come before injection, because the setters need an instance, so the fields
    // are still null while the constructor runs.
    AuthentificationModel instance = new AuthentificationModel(repositoryManagerProvider.get());
    AuthentificationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AuthentificationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no dependency is fetched until get is called.
   */
  public static AuthentificationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AuthentificationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model returned here has no field injection, so mGson and mApplication stay null until they
   * are assigned separately.
   */
  public static AuthentificationModel newInstance(
      IRepositoryManager repositoryManager) {
    return new AuthentificationModel(repositoryManager);
  }
}
