/*
 * Provides the certificate-detail Model for an activity, forwarding each lookup to MineService via
 * the repository manager's Retrofit service. The returned Observable is passed back untouched, so
 * subscribing and error handling belong to the caller. The injected Gson and Application are only
 * released in onDestroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.CertInfoContract;
import com.talrefen.train.mvp.model.api.service.MineService;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.CertDetailBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CertInfoModel extends BaseModel implements CertInfoContract.Model {
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public CertInfoModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  /**
   * certificateId is passed unchanged to the service; an empty or null id is not rejected here.
   */
  @Override
  public Observable<BaseResponse<CertDetailBean>> getCertDetail(String certificateId) {
   return  mRepositoryManager.obtainRetrofitService(MineService.class).getCertDetail(certificateId);
  }
}
