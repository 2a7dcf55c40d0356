/*
 * Assigns ExaminationModel's Gson and Application fields from providers. injectMembers handles a
 * whole instance, and the static setters let the factory set each field after construction.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExaminationModel_MembersInjector implements MembersInjector<ExaminationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExaminationModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ExaminationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ExaminationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call fetches a value from both providers, and the repository manager passed to the
   * constructor is left as it was.
   */
  @Override
  public void injectMembers(ExaminationModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct write to a package-private field, which this same-package class is able to reach.
   */
  public static void injectMGson(ExaminationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ExaminationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
