package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.StudyCenterContract;
import com.talrefen.train.mvp.model.StudyCenterModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 学习中心
 */

@Module
public abstract class StudyCenterModule {

    /**
     * StudyCenterContract.Model requests are served by a StudyCenterModel instance.
     */
    @Binds
    abstract StudyCenterContract.Model bindStudyCenterModel(StudyCenterModel model);
}
