/*
 * Assigns TabLoginModel's injected Gson and Application fields after construction, either from
 * stored providers via injectMembers or from given values through the static helpers that
 * TabLoginModel_Factory calls.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabLoginModel_MembersInjector implements MembersInjector<TabLoginModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TabLoginModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TabLoginModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TabLoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TabLoginModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which works because mGson has package access and this class shares
   * TabLoginModel's package; making the field private would break this assignment.
   */
  public static void injectMGson(TabLoginModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TabLoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
