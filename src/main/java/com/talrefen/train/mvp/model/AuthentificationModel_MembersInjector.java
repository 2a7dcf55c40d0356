/*
 * Injects Gson and Application into an already built AuthentificationModel through direct field
 * writes. The static setters are also used by the factory after construction, and injectMembers
 * applies both using the stored providers.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthentificationModel_MembersInjector implements MembersInjector<AuthentificationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuthentificationModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AuthentificationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AuthentificationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AuthentificationModel instance) {
    // Gson is set before Application, but neither write depends on the other, so their order has
    // no effect.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This write reaches the model's package-private field, which works only because this class
   * shares the model's package.
   */
  public static void injectMGson(AuthentificationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AuthentificationModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
