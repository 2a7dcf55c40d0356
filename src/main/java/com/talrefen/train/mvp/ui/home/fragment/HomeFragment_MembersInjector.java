/*
 * Dagger members injector for HomeFragment that gets a HomePresenter from its Provider and passes
 * it to the base-class injector, which assigns mPresenter.
 */
package com.talrefen.train.mvp.ui.home.fragment;

import com.talrefen.train.mvp.base.BaseTrainFragment_MembersInjector;
import com.talrefen.train.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Calls the provider on each injection; whether the presenter is new or shared depends on its
    // scope.
    BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
