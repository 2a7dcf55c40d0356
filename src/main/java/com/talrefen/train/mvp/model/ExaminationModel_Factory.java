/*
 * Dagger factory for ExaminationModel. Each get() constructs a new model from the repository
 * manager provider and then sets Gson followed by Application through
 * ExaminationModel_MembersInjector, so the model's fields are filled before it is returned.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExaminationModel_Factory implements Factory<ExaminationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExaminationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ExaminationModel get() {
    // The field setters need this instance, so construction has to happen before them.
    ExaminationModel instance = new ExaminationModel(repositoryManagerProvider.get());
    ExaminationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ExaminationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ExaminationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ExaminationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so injection of mGson and mApplication is left to
   * ExaminationModel_MembersInjector.
   */
  public static ExaminationModel newInstance(IRepositoryManager repositoryManager) {
    return new ExaminationModel(repositoryManager);
  }
}
