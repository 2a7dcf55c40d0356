/*
 * Injects a CommentActivity's presenter: each injectMembers call takes one from the provider and
 * passes it, with the activity, to BaseTrainActivity_MembersInjector.injectMPresenter.
 */
package com.talrefen.train.mvp.ui.activity.course;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.CommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
    private final Provider<CommentPresenter> mPresenterProvider;

    public CommentActivity_MembersInjector(Provider<CommentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CommentActivity> create(
            Provider<CommentPresenter> mPresenterProvider) {
        return new CommentActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CommentActivity instance) {
        // get() runs once per injection, so whether two activities share a presenter depends on
        // the provider's scope.
        BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
