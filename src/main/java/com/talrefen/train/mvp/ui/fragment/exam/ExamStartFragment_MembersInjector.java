/*
 * Supplies an ExamStartFragment's presenter: injectMembers takes a value from the provider given
 * at construction and stores it in the fragment through the base fragment's injector, so
 * mPresenter is set for initData and the start button.
 */
package com.talrefen.train.mvp.ui.fragment.exam;

import com.talrefen.train.mvp.base.BaseTrainFragment_MembersInjector;
import com.talrefen.train.mvp.presenter.ExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamStartFragment_MembersInjector implements MembersInjector<ExamStartFragment> {
  private final Provider<ExamPresenter> mPresenterProvider;

  public ExamStartFragment_MembersInjector(Provider<ExamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExamStartFragment> create(
      Provider<ExamPresenter> mPresenterProvider) {
    return new ExamStartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamStartFragment instance) {
    BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
