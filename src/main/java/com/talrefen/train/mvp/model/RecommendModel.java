/*
 * Fragment-scoped data source for the home recommendation page. Each method gets HomeService from
 * the repository manager and returns that service's Observable unchanged. Two response shapes
 * appear: a BaseListResponse for the banner, work-type and hot-course lists, and a BaseResponse
 * wrapping BaseListBean for the page-and-size lists and the teacher list. Gson and Application are
 * field-injected and cleared in onDestroy.
 */
package com.talrefen.train.mvp.model;

import android.app.Application;

import com.talrefen.train.mvp.contract.RecommendContract;
import com.talrefen.train.mvp.model.api.service.HomeService;
import com.talrefen.train.mvp.model.entity.BaseListBean;
import com.talrefen.train.mvp.model.entity.BaseListResponse;
import com.talrefen.train.mvp.model.entity.BaseResponse;
import com.talrefen.train.mvp.model.entity.home.BannerBean;
import com.talrefen.train.mvp.model.entity.home.CommonCourseBean;
import com.talrefen.train.mvp.model.entity.home.TeacherBean;
import com.talrefen.train.mvp.model.entity.home.WorkTypeBean;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class RecommendModel extends BaseModel implements RecommendContract.Model {
  @Inject Gson mGson;
  @Inject Application mApplication;

  @Inject
  public RecommendModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // None of the request methods below reads mGson or mApplication, so clearing them does not
    // affect any request.
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<BaseListResponse<BannerBean>> banner() {
    return mRepositoryManager.obtainRetrofitService(HomeService.class).getBanner();
  }

  /**
   * Hot courses take only a freeType, with no page number.
   */
  @Override
  public Observable<BaseListResponse<CommonCourseBean>> getHotCourse(int freeType) {
    return mRepositoryManager.obtainRetrofitService(HomeService.class).getHotCourse(freeType);
  }

  @Override
  public Observable<BaseResponse< BaseListBean<CommonCourseBean>>> getSelectCourse(int page, int size) {
    // Page and size are forwarded without checks, so zero or negative values reach the service
    // exactly as given.
    return mRepositoryManager.obtainRetrofitService(HomeService.class).getSelectCourse(page, size);
  }

  @Override
  public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLimitCourse(int page, int size) {
    // The names differ on the two sides: getLimitCourse calls the service's getSpecialOfferCourse.
    return mRepositoryManager.obtainRetrofitService(HomeService.class).getSpecialOfferCourse(page, size);
  }

  @Override
  public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getFreeCourse(int page, int size) {
    return mRepositoryManager.obtainRetrofitService(HomeService.class).getFreeCourse(page, size);
  }

  @Override
  public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCombinationCourse(int page, int size) {
    return mRepositoryManager.obtainRetrofitService(HomeService.class).getCombinationCourse(page, size);
  }

  @Override
  public Observable<BaseListResponse<WorkTypeBean>> getWorkType() {
    return mRepositoryManager.obtainRetrofitService(HomeService.class).getWorkType();
  }

  @Override
  public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getProCourse(String code, int page, int size) {
    // The code string is forwarded unchanged ahead of page and size, and no null or empty check is
    // made here.
    return mRepositoryManager.obtainRetrofitService(HomeService.class).getProCourse(code, page, size);
  }

  @Override
  public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getInterestCourse(int page, int size) {
    return mRepositoryManager.obtainRetrofitService(HomeService.class).getInterestCourse(page, size);
  }

  @Override
  public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getLearningCourse(int page, int size) {
    // This model method is spelled getLearningCourse, but the service method it calls is
    // getLeaningCourse, so a rename on either side must keep this call matching.
    return mRepositoryManager.obtainRetrofitService(HomeService.class).getLeaningCourse(page, size);
  }

  @Override
  public Observable<BaseResponse<BaseListBean<TeacherBean>>> getTeacher(Map<String, Object> options) {
    // Teachers are filtered by a free-form options map instead of page and size, yet they still
    // come back in the BaseListBean shape.
    return mRepositoryManager.obtainRetrofitService(HomeService.class).getTeacher(options);
  }

  @Override
  public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getTeacherCourse(String id, int page, int size) {
    // The id string goes first, before page and size, and it is not checked here.
    return mRepositoryManager.obtainRetrofitService(HomeService.class).getTeacherCourse(id, page, size);
  }

  @Override
  public Observable<BaseResponse<BaseListBean<CommonCourseBean>>> getCertCourse(int page, int size) {
    // Like getSelectCourse, this passes page and size straight to the matching service method.
    return mRepositoryManager.obtainRetrofitService(HomeService.class).getCertCourse(page, size);
  }
}
