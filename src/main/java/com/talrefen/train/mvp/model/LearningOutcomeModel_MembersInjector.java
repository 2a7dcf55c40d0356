/*
 * Writes the Gson and Application fields of LearningOutcomeModel. The instance method takes its
 * values from the providers on each call, while the static setters accept values directly for the
 * factory's use after construction.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningOutcomeModel_MembersInjector implements MembersInjector<LearningOutcomeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearningOutcomeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearningOutcomeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearningOutcomeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Provider get() is called once per field per call, so repeated calls can change which objects
   * the model holds.
   */
  @Override
  public void injectMembers(LearningOutcomeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Works because the field is package-private and this class is in the same package.
   */
  public static void injectMGson(LearningOutcomeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearningOutcomeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
