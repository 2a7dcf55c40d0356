/*
 * Sets an existing CommonCourseModel's Gson and Application fields through direct assignment. The
 * factory uses the static setters right after construction, and injectMembers calls both with
 * values from the stored providers.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonCourseModel_MembersInjector implements MembersInjector<CommonCourseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommonCourseModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommonCourseModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommonCourseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommonCourseModel instance) {
    // Each provider is read once per call, so a second injection can overwrite the fields with new
    // instances.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain write with no null check; it compiles only because this class sits in the model's
   * package, where the field is visible.
   */
  public static void injectMGson(CommonCourseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommonCourseModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
