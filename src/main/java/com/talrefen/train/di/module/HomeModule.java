/*
 * Dagger module binding HomeContract.Model to HomeModel for the component that installs it.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.HomeContract;
import com.talrefen.train.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 首页
 */

@Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}
