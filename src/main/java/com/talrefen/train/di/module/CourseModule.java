/*
 * Dagger module binding CourseContract.Model to CourseModel, so consumers depend only on the
 * contract.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.CourseContract;
import com.talrefen.train.mvp.model.CourseModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 课程
 */

@Module
public abstract class CourseModule {

    @Binds
    abstract CourseContract.Model bindCourseModel(CourseModel model);
}
