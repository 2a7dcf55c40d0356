/*
 * Dagger members injector for CommonCourseFragment that takes a CommonCoursePresenter from its
 * Provider and hands it to the base-class injector, which sets mPresenter.
 */
package com.talrefen.train.mvp.ui.home.fragment;

import com.talrefen.train.mvp.base.BaseTrainFragment_MembersInjector;
import com.talrefen.train.mvp.presenter.CommonCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonCourseFragment_MembersInjector implements MembersInjector<CommonCourseFragment> {
  private final Provider<CommonCoursePresenter> mPresenterProvider;

  public CommonCourseFragment_MembersInjector(Provider<CommonCoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommonCourseFragment> create(
      Provider<CommonCoursePresenter> mPresenterProvider) {
    return new CommonCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommonCourseFragment instance) {
    // Calls the provider once per injection; whether that yields a new or a shared presenter
    // depends on the provider's scope.
    BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
