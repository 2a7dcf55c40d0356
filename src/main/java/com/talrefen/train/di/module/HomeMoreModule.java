/*
 * Dagger module binding HomeMoreContract.Model to HomeMoreModel, so consumers depend only on the
 * contract.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.HomeMoreContract;
import com.talrefen.train.mvp.model.HomeMoreModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 更多
 */

@Module
public abstract class HomeMoreModule {

    @Binds
    abstract HomeMoreContract.Model bindHomeMoreModel(HomeMoreModel model);
}
