/*
 * Puts the presenter into CertInfoActivity: create wraps a Provider, and each injectMembers call
 * takes one presenter from it and passes it to the base activity's injector, which sets
 * mPresenter.
 */
package com.talrefen.train.mvp.ui.activity.cert;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.CertInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CertInfoActivity_MembersInjector implements MembersInjector<CertInfoActivity> {
  private final Provider<CertInfoPresenter> mPresenterProvider;

  public CertInfoActivity_MembersInjector(Provider<CertInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertInfoActivity> create(
      Provider<CertInfoPresenter> mPresenterProvider) {
    return new CertInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertInfoActivity instance) {
    // Injection must happen before initData, which calls mPresenter straight away.
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
