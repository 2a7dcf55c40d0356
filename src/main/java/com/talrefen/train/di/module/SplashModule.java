/*
 * Dagger module binding SplashContract.Model to SplashModel, the model used by SplashComponent.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.SplashContract;
import com.talrefen.train.mvp.model.SplashModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: Splash
 */

@Module
public abstract class SplashModule {

    @Binds
    abstract SplashContract.Model bindSplashModel(SplashModel model);
}
