/*
 * Gives a NewCommentActivity its presenter: each injectMembers call takes one from the provider
 * and passes it, with the activity, to BaseTrainActivity_MembersInjector.injectMPresenter.
 */
package com.talrefen.train.mvp.ui.activity.course;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.NewCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCommentActivity_MembersInjector
    implements MembersInjector<NewCommentActivity> {
  private final Provider<NewCommentPresenter> mPresenterProvider;

  public NewCommentActivity_MembersInjector(Provider<NewCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewCommentActivity> create(
      Provider<NewCommentPresenter> mPresenterProvider) {
    return new NewCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewCommentActivity instance) {
    // get() is called once per injection, so whether activities share a presenter depends on how
    // the provider is scoped.
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
