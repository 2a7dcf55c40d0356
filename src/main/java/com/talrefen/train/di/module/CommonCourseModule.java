/*
 * Dagger module binding CommonCourseContract.Model to CommonCourseModel, so consumers request the
 * interface and get that class.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.CommonCourseContract;
import com.talrefen.train.mvp.model.CommonCourseModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 通用课程
 */

@Module
public abstract class CommonCourseModule {

    @Binds
    abstract CommonCourseContract.Model bindCommonCourseModel(CommonCourseModel model);
}
