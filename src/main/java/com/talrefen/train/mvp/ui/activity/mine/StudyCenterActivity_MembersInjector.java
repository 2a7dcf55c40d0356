/*
 * Supplies StudyCenterActivity's presenter. Each injectMembers call takes one instance from the
 * provider and passes it to the base activity's static injector, which sets the presenter field
 * declared in BaseTrainActivity. The create method only wraps the constructor.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.StudyCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("SpellCheckingInspection")
public final class StudyCenterActivity_MembersInjector implements MembersInjector<StudyCenterActivity> {
  private final Provider<StudyCenterPresenter> mPresenterProvider;

  public StudyCenterActivity_MembersInjector(Provider<StudyCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyCenterActivity> create(
      Provider<StudyCenterPresenter> mPresenterProvider) {
    return new StudyCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyCenterActivity instance) {
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
