/*
 * Supplies an ExamFragment's presenter: injectMembers takes a value from the provider given at
 * construction and stores it in the fragment through the base fragment's injector, which is how
 * mPresenter gets set.
 */
package com.talrefen.train.mvp.ui.fragment.exam;

import com.talrefen.train.mvp.base.BaseTrainFragment_MembersInjector;
import com.talrefen.train.mvp.presenter.ExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamFragment_MembersInjector implements MembersInjector<ExamFragment> {
  private final Provider<ExamPresenter> mPresenterProvider;

  public ExamFragment_MembersInjector(Provider<ExamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExamFragment> create(Provider<ExamPresenter> mPresenterProvider) {
    return new ExamFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamFragment instance) {
    BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
