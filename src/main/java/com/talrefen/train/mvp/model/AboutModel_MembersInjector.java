/*
 * Performs field injection on an existing AboutModel by writing Gson and Application directly into
 * its fields. The factory calls the static setters right after construction, and injectMembers
 * does the same using the stored providers.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutModel_MembersInjector implements MembersInjector<AboutModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AboutModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AboutModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AboutModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AboutModel instance) {
    // Each call to injectMembers fetches a value from each provider, so whether the instance is
    // shared depends on the providers.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This direct field write works only because this class is in the same package as AboutModel,
   * whose field is package-private.
   */
  public static void injectMGson(AboutModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AboutModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
