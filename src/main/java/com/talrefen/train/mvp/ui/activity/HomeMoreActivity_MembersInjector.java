/*
 * Supplies a HomeMoreActivity with its presenter. The constructor or create stores a presenter
 * provider, and each injectMembers call pulls one presenter from it and passes it to the base
 * activity's injector, which assigns the field.
 */
package com.talrefen.train.mvp.ui.activity;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.HomeMorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMoreActivity_MembersInjector implements MembersInjector<HomeMoreActivity> {
  private final Provider<HomeMorePresenter> mPresenterProvider;

  public HomeMoreActivity_MembersInjector(Provider<HomeMorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMoreActivity> create(
      Provider<HomeMorePresenter> mPresenterProvider) {
    return new HomeMoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMoreActivity instance) {
    // get is called once for each injected activity.
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
