/*
 * Dagger module binding PracticingContract.Model to PracticingModel; PracticingComponent installs
 * it, and PracticeStartModule declares the same key.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.PracticingContract;
import com.talrefen.train.mvp.model.PracticingModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 专项练习2
 */

@Module
public abstract class PracticingModule {

    @Binds
    abstract PracticingContract.Model bindPracticingModel(PracticingModel model);
}
