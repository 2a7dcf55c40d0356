/*
 * Sets mGson and mApplication on an existing StudyCenterModel. injectMembers takes one value from
 * each stored provider and passes it to the static setters, which write the package-private fields
 * directly. StudyCenterModel_Factory calls the same setters after constructing the model, so both
 * paths assign the fields in the same way.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudyCenterModel_MembersInjector implements MembersInjector<StudyCenterModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StudyCenterModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StudyCenterModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StudyCenterModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StudyCenterModel instance) {
    // Gson is assigned before Application; neither value is checked for null before it is stored.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StudyCenterModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StudyCenterModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
