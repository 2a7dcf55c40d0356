/*
 * Data layer for the personal-info screen. Each method gets MineService from the repository
 * manager and returns that service's Observable unchanged, with no mapping or scheduler applied
 * here. Gson and Application are set by field injection after construction and are cleared in
 * onDestroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.MyInfoContract;
import com.talrefen.train.mvp.model.api.service.MineService;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.mine.IdCardBean;
import com.talrefen.train.mvp.model.entity.mine.UserBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

@ActivityScope
public class MyInfoModel extends BaseModel implements MyInfoContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public MyInfoModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Once this runs, both fields are null, so no code in this model can rely on them after it is
    // destroyed.
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<BaseResponse<String>> updateInfo(Map<String, Object> options) {
    return mRepositoryManager.obtainRetrofitService(MineService.class).updateInfo(options);
  }

  @Override
  public Observable<BaseResponse<IdCardBean>> upLoadIdCardImg(MultipartBody.Part file) {
    // The second argument is always the fixed string "1", so callers supply only the file part.
    return mRepositoryManager
        .obtainRetrofitService(MineService.class)
        .upLoadIdCardImg(file, "1");
  }

  @Override
  public Observable<BaseResponse<UserBean>> getUserInfo() {
    // This takes no parameters, so which user is returned is decided entirely by the service call.
    return mRepositoryManager.obtainRetrofitService(MineService.class).getUserInfo();
  }
}
