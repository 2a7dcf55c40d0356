/*
 * Dagger module that binds CourseDetailContract.Model to CourseDetailActivityModel and supplies
 * RxPermissions built from the view's activity.
 */
package com.talrefen.train.di.module;

import androidx.fragment.app.FragmentActivity;

import com.talrefen.train.mvp.contract.CourseDetailContract;
import com.talrefen.train.mvp.model.CourseDetailActivityModel;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Description: 课程详情
 */

@Module
public abstract class CourseDetailModule {

    @Binds
    abstract CourseDetailContract.Model bindCourseDetailActivityModel(CourseDetailActivityModel model);

    /**
     * Casting getActivity() to FragmentActivity throws ClassCastException for other activity
     * types; the scope caches one instance per component.
     */
    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(CourseDetailContract.View view){
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
