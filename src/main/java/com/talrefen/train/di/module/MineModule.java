/*
 * Dagger module binding MineContract.Model to MineModel, so consumers depend only on the contract.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.MineContract;
import com.talrefen.train.mvp.model.MineModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 个人中心的model
 */

@Module
public abstract class MineModule {

    @Binds
    abstract MineContract.Model bindMineModel(MineModel model);
}
