/*
 * Dagger module binding MainContract.Model to MainModel, so injected code depends only on the
 * contract.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.MainContract;
import com.talrefen.train.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 主页
 */

@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
