/*
 * Model for the practice screen. It holds only an injected Gson and Application, declares no
 * request methods of its own, and sets both fields to null when onDestroy runs.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.PracticeContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class PracticeModel extends BaseModel implements PracticeContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public PracticeModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }
}
