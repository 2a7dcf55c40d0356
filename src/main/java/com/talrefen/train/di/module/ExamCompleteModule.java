/*
 * Binds ExamContract.Model to ExamModel, the same key that ExamModule and ExamStartModule bind, so
 * a component may install only one of these modules.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.ExamContract;
import com.talrefen.train.mvp.model.ExamModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 考试完成
 */

@Module
public abstract class ExamCompleteModule {

    @Binds
    abstract ExamContract.Model bindExamCompleteModel(ExamModel model);
}
