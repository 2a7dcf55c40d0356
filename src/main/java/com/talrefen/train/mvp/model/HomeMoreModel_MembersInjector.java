/*
 * Sets HomeMoreModel's package-private Gson and Application fields. injectMembers fills an
 * instance that already exists, and the static setters let the factory inject each field right
 * after construction. Being in the model's package is what lets the setters write the fields
 * directly.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMoreModel_MembersInjector implements MembersInjector<HomeMoreModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeMoreModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeMoreModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HomeMoreModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call asks both providers again, so injecting twice can replace the fields with new
   * objects when the providers return fresh ones.
   */
  @Override
  public void injectMembers(HomeMoreModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HomeMoreModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(HomeMoreModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
