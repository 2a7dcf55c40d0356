/*
 * Injects the presenter into a LearningOutcomeActivity. Each injectMembers call asks the provider
 * for a presenter and stores it through the field setter belonging to BaseTrainActivity, so
 * mPresenter is set once setupActivityComponent has called inject.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.LearningOutcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningOutcomeActivity_MembersInjector implements MembersInjector<LearningOutcomeActivity> {
  private final Provider<LearningOutcomePresenter> mPresenterProvider;

  public LearningOutcomeActivity_MembersInjector(Provider<LearningOutcomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearningOutcomeActivity> create(
      Provider<LearningOutcomePresenter> mPresenterProvider) {
    return new LearningOutcomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearningOutcomeActivity instance) {
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
