/*
 * Field injection for CourseDetailActivityModel: it takes a Gson and an Application from its
 * providers and writes them directly into the model's fields. The factory reuses its static inject
 * methods after constructing the model.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailActivityModel_MembersInjector implements MembersInjector<CourseDetailActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetailActivityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CourseDetailActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CourseDetailActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Expects an instance that has already been constructed. The repository manager is not set here,
   * because only the constructor takes it.
   */
  @Override
  public void injectMembers(CourseDetailActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment works because the model's field has no access modifier and this class is in
   * the same package. Making the field private would stop this from compiling.
   */
  public static void injectMGson(CourseDetailActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CourseDetailActivityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
