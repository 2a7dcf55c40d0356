/*
 * Supplies a CourseDetailActivity with a presenter and an RxPermissions object, drawing a new
 * value from each provider on every injectMembers call.
 */
package com.talrefen.train.mvp.ui.activity.course;

import com.talrefen.train.mvp.base.BaseTrainActivity_MembersInjector;
import com.talrefen.train.mvp.presenter.CourseDetailPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailActivity_MembersInjector implements MembersInjector<CourseDetailActivity> {
    private final Provider<CourseDetailPresenter> mPresenterProvider;

    /**
     * Kept apart from the presenter provider, so each dependency's scope is set on its own.
     */
    private final Provider<RxPermissions> mRxPermissionsProvider;

    public CourseDetailActivity_MembersInjector(
            Provider<CourseDetailPresenter> mPresenterProvider,
            Provider<RxPermissions> mRxPermissionsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mRxPermissionsProvider = mRxPermissionsProvider;
    }

    public static MembersInjector<CourseDetailActivity> create(
            Provider<CourseDetailPresenter> mPresenterProvider,
            Provider<RxPermissions> mRxPermissionsProvider) {
        return new CourseDetailActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
    }

    @Override
    public void injectMembers(CourseDetailActivity instance) {
        BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        // The presenter goes in before mRxPermissions; neither injection uses the other's result.
        injectMRxPermissions(instance, mRxPermissionsProvider.get());
    }

    /**
     * Writes the field directly, so mRxPermissions must not be private in CourseDetailActivity.
     * Being static, it can also set a value built elsewhere.
     */
    public static void injectMRxPermissions(
            CourseDetailActivity instance, RxPermissions mRxPermissions) {
        instance.mRxPermissions = mRxPermissions;
    }
}
