package com.talrefen.train.mvp.ui.activity.mine;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This injects the presenter into ResetPwdActivity through BaseTrainActivity's presenter field.
 */
@SuppressWarnings("unchecked")
public final class ResetPwdActivity_MembersInjector implements MembersInjector<ResetPwdActivity> {
    private final Provider<RegisterPresenter> mPresenterProvider;

    public ResetPwdActivity_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ResetPwdActivity> create(Provider<RegisterPresenter> mPresenterProvider) {
        return new ResetPwdActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ResetPwdActivity instance) {
        // Each call asks the provider again; whether that yields a new presenter depends on the
        // provider's binding.
        BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
