/*
 * Supplies SettingsActivity's presenter. Each injectMembers call takes one instance from the
 * provider and passes it to the base activity's static injector, which sets the presenter field
 * declared in BaseTrainActivity. The create method only wraps the constructor.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("SpellCheckingInspection")
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter> mPresenterProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsPresenter> mPresenterProvider) {
    return new SettingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
