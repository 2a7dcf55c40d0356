/*
 * Builds AboutModel instances in two steps: constructor injection with the repository manager,
 * then field injection of Gson and Application through the members injector's static setters. Each
 * call to get pulls a value from all three providers and returns a new model.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutModel_Factory implements Factory<AboutModel> {
  /**
   * Each of the three providers is read once per call to get, never at construction time.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AboutModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AboutModel get() {
    AboutModel instance = new AboutModel(repositoryManagerProvider.get());
    AboutModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AboutModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * This static entry point only stores the providers; none of them is invoked until get runs.
   */
  public static AboutModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AboutModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, so mGson and mApplication stay null unless they are set
   * separately.
   */
  public static AboutModel newInstance(IRepositoryManager repositoryManager) {
    return new AboutModel(repositoryManager);
  }
}
