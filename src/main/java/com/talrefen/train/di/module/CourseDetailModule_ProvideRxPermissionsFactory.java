package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.CourseDetailContract;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds a view provider, not a view; each get() builds a new RxPermissions unless the component
 * caches it.
 */
public final class CourseDetailModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<CourseDetailContract.View> viewProvider;

  public CourseDetailModule_ProvideRxPermissionsFactory(
      Provider<CourseDetailContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static CourseDetailModule_ProvideRxPermissionsFactory create(
      Provider<CourseDetailContract.View> viewProvider) {
    return new CourseDetailModule_ProvideRxPermissionsFactory(viewProvider);
  }

  public static RxPermissions provideRxPermissions(CourseDetailContract.View view) {
    // Turns a null from CourseDetailModule into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(CourseDetailModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
