/*
 * Supplies a CourseFragment with its presenter. On each injectMembers call, one CoursePresenter is
 * taken from the provider and stored through the base fragment's injector as mPresenter.
 * CourseFragment then uses it from initData onward.
 */
package com.talrefen.train.mvp.ui.course.fragment;

import com.talrefen.train.mvp.base.BaseTrainFragment_MembersInjector;
import com.talrefen.train.mvp.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseFragment_MembersInjector implements MembersInjector<CourseFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseFragment instance) {
    BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
