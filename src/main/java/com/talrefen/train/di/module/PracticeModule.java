/*
 * Dagger module binding PracticeContract.Model to PracticeModel, so consumers depend only on the
 * contract.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.PracticeContract;
import com.talrefen.train.mvp.model.PracticeModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 专项练习
 */

@Module
public abstract class PracticeModule {

    @Binds
    abstract PracticeContract.Model bindPracticeModel(PracticeModel model);
}
