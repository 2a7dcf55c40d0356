/*
 * Fills MyInfoActivity's injected fields from two providers: injectMembers sets the presenter
 * through the base-class injector and then mRxPermissions through injectMRxPermissions. The static
 * create is a factory that wraps both providers.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.MyInfoPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoActivity_MembersInjector implements MembersInjector<MyInfoActivity> {
  private final Provider<MyInfoPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public MyInfoActivity_MembersInjector(Provider<MyInfoPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<MyInfoActivity> create(
      Provider<MyInfoPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new MyInfoActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(MyInfoActivity instance) {
    // Each injection calls get() on both providers; whether that yields a new object depends on
    // the provider's scope.
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  public static void injectMRxPermissions(MyInfoActivity instance,
      RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
