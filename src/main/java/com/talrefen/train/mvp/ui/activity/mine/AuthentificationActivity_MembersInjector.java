/*
 * Fills an AuthentificationActivity's injected members from two providers: the presenter is stored
 * through the base activity's injection, and RxPermissions is written straight into the activity's
 * field. Each injectMembers call takes a fresh value from both providers, and the presenter is set
 * before the permissions helper.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.AuthentificationPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthentificationActivity_MembersInjector implements MembersInjector<AuthentificationActivity> {
  private final Provider<AuthentificationPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public AuthentificationActivity_MembersInjector(
      Provider<AuthentificationPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<AuthentificationActivity> create(
      Provider<AuthentificationPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new AuthentificationActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(AuthentificationActivity instance) {
    // The presenter goes through the base activity's injector because the field it fills belongs
    // to the base class.
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * Writes the package-visible mRxPermissions field directly, which is why this class sits in the
   * activity's package.
   */
  public static void injectMRxPermissions(AuthentificationActivity instance,
      RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
