/*
 * Sets the Gson and Application fields of an existing CertInfoModel by assigning them directly.
 * The factory reuses the static setters right after construction, and injectMembers calls both
 * with values pulled from the stored providers.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertInfoModel_MembersInjector implements MembersInjector<CertInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CertInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CertInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CertInfoModel instance) {
    // Each provider is read once per call, so injecting twice can hand over new instances if the
    // providers create them.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain assignment with no null check, so a null Gson is stored as given.
   */
  public static void injectMGson(CertInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CertInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
