/*
 * Sets the package-private Gson and Application fields of LearningOutcomeCenterModel.
 * injectMembers pulls a value from each provider on every call. The static setters take ready
 * values, so the factory can inject right after construction.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningOutcomeCenterModel_MembersInjector implements MembersInjector<LearningOutcomeCenterModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearningOutcomeCenterModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearningOutcomeCenterModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearningOutcomeCenterModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set before Application. Neither setter reads the other field, so the order has no
   * effect on the result.
   */
  @Override
  public void injectMembers(LearningOutcomeCenterModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct field write, possible only because this class shares the model's package.
   */
  public static void injectMGson(LearningOutcomeCenterModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LearningOutcomeCenterModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
