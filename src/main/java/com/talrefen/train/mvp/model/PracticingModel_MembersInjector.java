/*
 * Fills the Gson and Application fields of an already constructed PracticingModel. injectMembers
 * fetches both from the stored providers, while the static setters take values directly and are
 * what PracticingModel_Factory calls after building the model.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticingModel_MembersInjector implements MembersInjector<PracticingModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PracticingModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PracticingModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PracticingModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PracticingModel instance) {
    // Gson is injected first, then Application. Calling this again replaces both fields with fresh
    // provider values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PracticingModel instance, Gson mGson) {
    // This assigns the field directly, which works only because this class shares
    // PracticingModel's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PracticingModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
