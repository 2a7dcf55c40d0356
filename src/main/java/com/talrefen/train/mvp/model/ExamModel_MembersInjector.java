/*
 * Fills ExamModel's two injected fields from their providers, either for a whole instance through
 * injectMembers or one field at a time through the static setters that the factory calls.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamModel_MembersInjector implements MembersInjector<ExamModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExamModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ExamModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ExamModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * The instance must already exist, and this method never sets the repository manager.
   */
  @Override
  public void injectMembers(ExamModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment, which works because the field is package-private and this class is in
   * the same package.
   */
  public static void injectMGson(ExamModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ExamModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
