/*
 * Dagger module binding PracticingContract.Model to PracticingModel, the same key PracticingModule
 * binds, so one component cannot install both.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.PracticingContract;
import com.talrefen.train.mvp.model.PracticingModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 开始练习
 */

@Module
public abstract class PracticeStartModule {

    @Binds
    abstract PracticingContract.Model bindPracticeStartModel(PracticingModel model);
}
