/*
 * Produces NewCommentModel objects for Dagger in two steps: constructor injection of the
 * repository manager, then field injection of Gson and Application through
 * NewCommentModel_MembersInjector. The providers are only stored here and are read later, inside
 * get().
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCommentModel_Factory implements Factory<NewCommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewCommentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewCommentModel get() {
    // Each get() builds a separate model. Until the two setters below run, its Gson and
    // Application fields are unset.
    NewCommentModel instance = newInstance(repositoryManagerProvider.get());
    NewCommentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NewCommentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NewCommentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NewCommentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Used by get() for the constructor step only. Calling it alone yields a model whose injected
   * fields are still null.
   */
  public static NewCommentModel newInstance(IRepositoryManager repositoryManager) {
    return new NewCommentModel(repositoryManager);
  }
}
