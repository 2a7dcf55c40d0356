/*
 * Creates MyInfoModel objects for Dagger. It runs the constructor with a repository manager and
 * then sets mGson and mApplication through MyInfoModel_MembersInjector. The constructor only
 * stores the providers, which are first queried in get().
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInfoModel_Factory implements Factory<MyInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyInfoModel get() {
    // A fresh model is built on every get(), and injection runs Gson first, then Application.
    // Between construction and these two setters, both fields are null.
    MyInfoModel instance = newInstance(repositoryManagerProvider.get());
    MyInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This builds the model without field injection, so a caller using only this method gets null
   * mGson and mApplication.
   */
  public static MyInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new MyInfoModel(repositoryManager);
  }
}
