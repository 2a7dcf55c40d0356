/*
 * Dagger module binding LearningOutcomeCenterContract.Model to LearningOutcomeCenterModel, so
 * injected code asks for the contract and receives that class.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.LearningOutcomeCenterContract;
import com.talrefen.train.mvp.model.LearningOutcomeCenterModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 学习成果中心
 */

@Module
public abstract class LearningOutcomeCenterModule {

    @Binds
    abstract LearningOutcomeCenterContract.Model bindLearningOutcomeCenterModel(LearningOutcomeCenterModel model);
}
