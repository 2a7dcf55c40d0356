/*
 * Injects an ExamPresenter into an ExamCompleteFragment: create wraps a presenter provider, and
 * injectMembers takes one presenter from it and passes it to the base fragment's injector, which
 * sets the mPresenter field.
 */
package com.talrefen.train.mvp.ui.fragment.exam;

import com.talrefen.train.mvp.base.BaseTrainFragment_MembersInjector;
import com.talrefen.train.mvp.presenter.ExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"Injected field can be private", "WeakerAccess"})
public final class ExamCompleteFragment_MembersInjector implements MembersInjector<ExamCompleteFragment> {
    private final Provider<ExamPresenter> mPresenterProvider;

    public ExamCompleteFragment_MembersInjector(Provider<ExamPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ExamCompleteFragment> create(Provider<ExamPresenter> mPresenterProvider) {
        return new ExamCompleteFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ExamCompleteFragment instance) {
        // Calls get() once per injection; whether that yields a new or a shared presenter depends
        // on the provider's scope.
        BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
