/*
 * Builds CertInfoModel objects in two steps: constructor injection with the repository manager,
 * then Gson and Application set through CertInfoModel_MembersInjector's static setters. Every call
 * to get reads all three providers and returns a fresh model.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertInfoModel_Factory implements Factory<CertInfoModel> {
  /**
   * Stored providers are not dereferenced here, so creating the factory fetches no dependencies.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CertInfoModel get() {
    // If the constructor touched mGson or mApplication it would see null, because injection
    // happens only on the next two lines.
    CertInfoModel instance = new CertInfoModel(repositoryManagerProvider.get());
    CertInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CertInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static creation path that just stores the providers for later calls to get.
   */
  public static CertInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CertInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model without its Gson and Application fields set, so those stay null unless they
   * are assigned later.
   */
  public static CertInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new CertInfoModel(repositoryManager);
  }
}
