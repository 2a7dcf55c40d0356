package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.MyInfoContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Looks the view up on each get(); caching, if any, comes from the component's ActivityScope.
 */
public final class MyInfoModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<MyInfoContract.View> viewProvider;

  public MyInfoModule_ProvideRxPermissionsFactory(Provider<MyInfoContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static MyInfoModule_ProvideRxPermissionsFactory create(
      Provider<MyInfoContract.View> viewProvider) {
    return new MyInfoModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(MyInfoContract.View view) {
    // Fails fast with NullPointerException if MyInfoModule ever returns null.
    return Preconditions.checkNotNull(MyInfoModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
