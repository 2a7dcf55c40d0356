/*
 * Dagger module binding LearningOutcomeContract.Model to LearningOutcomeModel, so consumers depend
 * only on the contract interface.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.LearningOutcomeContract;
import com.talrefen.train.mvp.model.LearningOutcomeModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 学习成果
 */

@Module
public abstract class LearningOutcomeModule {

    @Binds
    abstract LearningOutcomeContract.Model bindLearningOutcomeModel(LearningOutcomeModel model);
}
