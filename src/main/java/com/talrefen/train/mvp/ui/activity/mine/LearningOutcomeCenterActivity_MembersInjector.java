/*
 * Supplies the presenter to a LearningOutcomeCenterActivity. The provider is held from
 * construction, and every injectMembers call takes a presenter from it and hands it to the
 * BaseTrainActivity field setter, so mPresenter is ready once setupActivityComponent has run
 * inject.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.LearningOutcomeCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningOutcomeCenterActivity_MembersInjector implements MembersInjector<LearningOutcomeCenterActivity> {
  private final Provider<LearningOutcomeCenterPresenter> mPresenterProvider;

  public LearningOutcomeCenterActivity_MembersInjector(
      Provider<LearningOutcomeCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearningOutcomeCenterActivity> create(
      Provider<LearningOutcomeCenterPresenter> mPresenterProvider) {
    return new LearningOutcomeCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearningOutcomeCenterActivity instance) {
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
