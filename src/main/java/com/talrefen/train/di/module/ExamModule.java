/*
 * Dagger module binding ExamContract.Model to ExamModel; the same key is bound by
 * ExamCompleteModule and ExamStartModule.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.ExamContract;
import com.talrefen.train.mvp.model.ExamModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 考试
 */

@Module
public abstract class ExamModule {

    @Binds
    abstract ExamContract.Model bindExamModel(ExamModel model);
}
