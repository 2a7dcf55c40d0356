/*
 * Sets the two field-injected dependencies of CourseModel from their providers. The static setters
 * are shared with CourseModel_Factory.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseModel_MembersInjector implements MembersInjector<CourseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CourseModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CourseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls each provider once for each instance passed in, and the constructor argument is left
   * untouched.
   */
  @Override
  public void injectMembers(CourseModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which is possible only from the same package.
   */
  public static void injectMGson(CourseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CourseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
