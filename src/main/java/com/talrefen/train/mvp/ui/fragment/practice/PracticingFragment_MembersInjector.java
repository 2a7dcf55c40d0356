/*
 * Supplies PracticingFragment with its presenter. injectMembers takes a value from the provider on
 * each call and stores it through BaseTrainFragment_MembersInjector.injectMPresenter, and create
 * only wraps the provider. Whether calls share one presenter depends on the provider's scope.
 */
package com.talrefen.train.mvp.ui.fragment.practice;

import com.talrefen.train.mvp.base.BaseTrainFragment_MembersInjector;
import com.talrefen.train.mvp.presenter.PracticingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticingFragment_MembersInjector implements MembersInjector<PracticingFragment> {
  private final Provider<PracticingPresenter> mPresenterProvider;

  public PracticingFragment_MembersInjector(Provider<PracticingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticingFragment> create(
      Provider<PracticingPresenter> mPresenterProvider) {
    return new PracticingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticingFragment instance) {
    BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
