package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.AuthentificationContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves the view on every get() call; it keeps no instance, so any reuse comes from the
 * component's scope.
 */
public final class AuthentificationModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<AuthentificationContract.View> viewProvider;

  public AuthentificationModule_ProvideRxPermissionsFactory(
      Provider<AuthentificationContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static AuthentificationModule_ProvideRxPermissionsFactory create(
      Provider<AuthentificationContract.View> viewProvider) {
    return new AuthentificationModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(AuthentificationContract.View view) {
    // A null from the module method fails here with NullPointerException instead of reaching
    // injected fields.
    return Preconditions.checkNotNull(AuthentificationModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
