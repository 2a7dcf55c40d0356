/*
 * Supplies PracticeStartFragment with its presenter. injectMembers takes a value from the provider
 * on each call and stores it through BaseTrainFragment_MembersInjector.injectMPresenter. create
 * only wraps the provider.
 */
package com.talrefen.train.mvp.ui.fragment.practice;

import com.talrefen.train.mvp.base.BaseTrainFragment_MembersInjector;
import com.talrefen.train.mvp.presenter.PracticingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeStartFragment_MembersInjector implements MembersInjector<PracticeStartFragment> {
  private final Provider<PracticingPresenter> mPresenterProvider;

  public PracticeStartFragment_MembersInjector(Provider<PracticingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticeStartFragment> create(
      Provider<PracticingPresenter> mPresenterProvider) {
    return new PracticeStartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticeStartFragment instance) {
    // Whether each call gets the same presenter depends on the provider's scope, not on this
    // class.
    BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
