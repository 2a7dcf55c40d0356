/*
 * Creates UpHouseholderModel objects. get() runs the constructor with the repository manager from
 * its provider, then sets mGson and mApplication through UpHouseholderModel_MembersInjector, so
 * the returned model has all three dependencies. create() bundles the three providers into a
 * factory, and newInstance() only calls the constructor.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpHouseholderModel_Factory implements Factory<UpHouseholderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UpHouseholderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public UpHouseholderModel get() {
    // The constructor has to run before the field setters because they need the instance. Each
    // get() call pulls from each provider once and yields a new model.
    UpHouseholderModel instance = new UpHouseholderModel(repositoryManagerProvider.get());
    UpHouseholderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    UpHouseholderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static UpHouseholderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new UpHouseholderModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static UpHouseholderModel newInstance(IRepositoryManager repositoryManager) {
    return new UpHouseholderModel(repositoryManager);
  }
}
