/*
 * Dagger members injector for PracticeActivity. On each injectMembers call it takes a
 * PracticePresenter from its provider and passes it to the base activity injector's static setter,
 * which fills the inherited presenter field.
 */
package com.talrefen.train.mvp.ui.activity.practice;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.PracticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeActivity_MembersInjector implements MembersInjector<PracticeActivity> {
    private final Provider<PracticePresenter> mPresenterProvider;

    public PracticeActivity_MembersInjector(Provider<PracticePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PracticeActivity> create(
            Provider<PracticePresenter> mPresenterProvider) {
        return new PracticeActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PracticeActivity instance) {
        // Whether this gives a new or a shared presenter depends on the provider's scope.
        BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
