/*
 * Writes the Gson and Application fields of an existing PracticeModel. injectMembers draws both
 * values from the stored providers, while the static setters take ready values and are called by
 * PracticeModel_Factory.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeModel_MembersInjector implements MembersInjector<PracticeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PracticeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PracticeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PracticeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PracticeModel instance) {
    // Gson is assigned first, then Application. A repeated call overwrites both with new provider
    // results.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PracticeModel instance, Gson mGson) {
    // This sets the field directly, which works only because this class shares PracticeModel's
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PracticeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
