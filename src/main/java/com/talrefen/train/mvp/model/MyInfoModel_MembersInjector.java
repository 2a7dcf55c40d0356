/*
 * Sets the injected Gson and Application fields on a MyInfoModel that already exists.
 * injectMembers pulls values from the stored providers, while the static setters take values
 * directly and are the ones MyInfoModel_Factory calls.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoModel_MembersInjector implements MembersInjector<MyInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MyInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyInfoModel instance) {
    // Each call fetches fresh values from both providers and overwrites the current field
    // contents.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyInfoModel instance, Gson mGson) {
    // This writes the package-private field directly, which works only because this class shares
    // MyInfoModel's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
