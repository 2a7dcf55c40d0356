/*
 * Provides an activity-scoped Model for the about screen that makes no requests of its own. It
 * holds an injected Gson and Application and only clears them when destroyed.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.AboutContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AboutModel extends BaseModel implements AboutContract.Model {
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public AboutModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }
}
