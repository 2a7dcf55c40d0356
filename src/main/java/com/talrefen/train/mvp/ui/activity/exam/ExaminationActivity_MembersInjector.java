/*
 * Injects an ExaminationActivity by taking a presenter from the provider and storing it through
 * the base activity's presenter injection. Each injectMembers call asks the provider again.
 */
package com.talrefen.train.mvp.ui.activity.exam;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.ExaminationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExaminationActivity_MembersInjector implements MembersInjector<ExaminationActivity> {
  private final Provider<ExaminationPresenter> mPresenterProvider;

  public ExaminationActivity_MembersInjector(Provider<ExaminationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExaminationActivity> create(
      Provider<ExaminationPresenter> mPresenterProvider) {
    return new ExaminationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExaminationActivity instance) {
    // The presenter is the activity's only injected member, so this call does the whole injection.
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
