/*
 * Serves as the identity-verification Model for an activity, turning each contract call into a
 * request on the MineService Retrofit interface from the repository manager. Every method returns
 * the service's Observable unchanged, so subscribing, threading and error handling are left to the
 * caller. None of these calls uses the injected Gson and Application; they are only cleared on
 * destroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.AuthentificationContract;
import com.talrefen.train.mvp.model.api.service.MineService;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.AuthInfoBean;
import com.talrefen.train.mvp.model.entity.mine.IdCardBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class AuthentificationModel extends BaseModel implements AuthentificationContract.Model {
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public AuthentificationModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    // The base teardown runs first, then the injected fields are nulled; later calls still work,
    // because they use only mRepositoryManager.
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<BaseResponse<IdCardBean>> upLoadIdCardImg(MultipartBody.Part body) {
    // The second argument is the constant "1" on every upload, so callers of this method cannot
    // choose a different value.
    return mRepositoryManager.obtainRetrofitService(MineService.class).upLoadIdCardImg(body, "1");
  }

  @Override
  public Observable<BaseResponse<AuthInfoBean>> identifier(Map<String, Object> map) {
    // The map is forwarded as given; its keys come from the caller, and nothing here validates or
    // copies it.
    return mRepositoryManager.obtainRetrofitService(MineService.class).identifier(map);
  }

  @Override
  public Observable<BaseResponse> oldIdentifier(Map<String, Object> map) {
    // The response has no typed payload, so a caller can read only the BaseResponse envelope.
    return mRepositoryManager.obtainRetrofitService(MineService.class).oldIdentifier(map);
  }

  @Override
  public Observable<BaseResponse> syncIdentifier(Map<String, Object> map) {
    // Like oldIdentifier, this sends the caller's map untouched and returns an untyped
    // BaseResponse.
    return mRepositoryManager.obtainRetrofitService(MineService.class).syncIdentifier(map);
  }

  @Override
  public Observable<BaseResponse<AuthInfoBean>> initIDCardImg() {
    // Despite its name, this only forwards to the service's getIdCardImg request; nothing is
    // initialised or cached in this model.
    return mRepositoryManager.obtainRetrofitService(MineService.class).getIdCardImg();
  }
}
