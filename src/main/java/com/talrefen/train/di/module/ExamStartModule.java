/*
 * Dagger module that binds ExamContract.Model to ExamModel, the same binding ExamModule declares.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.ExamContract;
import com.talrefen.train.mvp.model.ExamModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 开始考试
 */

@Module
public abstract class ExamStartModule {

    @Binds
    abstract ExamContract.Model bindExamStartModel(ExamModel model);
}
