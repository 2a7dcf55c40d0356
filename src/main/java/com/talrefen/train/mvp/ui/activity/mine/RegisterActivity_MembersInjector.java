/*
 * Supplies a RegisterActivity with its presenter: it keeps a Provider of RegisterPresenter and, on
 * each injectMembers call, takes an instance from it and passes it with the activity to
 * BaseTrainActivity_MembersInjector.injectMPresenter.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
    private final Provider<RegisterPresenter> mPresenterProvider;

    public RegisterActivity_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * A static factory that has the same effect as calling the constructor.
     */
    public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> mPresenterProvider) {
        return new RegisterActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RegisterActivity instance) {
        // get() is called once for each activity injected, so whether instances are shared depends
        // on the provider.
        BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
