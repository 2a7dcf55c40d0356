/*
 * Fills UpHouseholderModel's injected Gson and Application fields once the object exists, either
 * from its stored providers through injectMembers or from explicit values via the static setters
 * that UpHouseholderModel_Factory calls.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpHouseholderModel_MembersInjector implements MembersInjector<UpHouseholderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UpHouseholderModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UpHouseholderModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UpHouseholderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UpHouseholderModel instance) {
    // Each provider is queried once per call, in field order. Calling this again on the same model
    // overwrites both fields with whatever the providers return at that time.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(UpHouseholderModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UpHouseholderModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
