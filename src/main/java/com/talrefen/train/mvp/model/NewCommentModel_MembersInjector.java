/*
 * Assigns Gson and Application to a NewCommentModel after construction. injectMembers reads both
 * stored providers, and the static setters accept values directly; NewCommentModel_Factory uses
 * the setters so that the provider lookups happen in its own get().
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCommentModel_MembersInjector implements MembersInjector<NewCommentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewCommentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewCommentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NewCommentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NewCommentModel instance) {
    // The order is Gson, then Application. Repeating the call replaces both fields with whatever
    // the providers return at that time.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NewCommentModel instance, Gson mGson) {
    // This assigns the field directly, which works only because this class shares
    // NewCommentModel's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(NewCommentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
