/*
 * Injects an UpHouseholderActivity's dependencies through Dagger's MembersInjector contract.
 * create or the constructor stores one provider per field. injectMembers then takes one instance
 * from each provider and writes the presenter, through the base class injector, and the
 * RxPermissions field.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.UpHouseholderPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpHouseholderActivity_MembersInjector
    implements MembersInjector<UpHouseholderActivity> {
  private final Provider<UpHouseholderPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public UpHouseholderActivity_MembersInjector(
      Provider<UpHouseholderPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<UpHouseholderActivity> create(
      Provider<UpHouseholderPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new UpHouseholderActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(UpHouseholderActivity instance) {
    // The presenter field belongs to BaseTrainActivity, so its injector writes it; RxPermissions
    // is written here.
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  public static void injectMRxPermissions(
      UpHouseholderActivity instance, RxPermissions mRxPermissions) {
    // Direct field assignment, which works because mRxPermissions is package-visible and this
    // class shares the activity's package.
    instance.mRxPermissions = mRxPermissions;
  }
}
