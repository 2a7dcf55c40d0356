/*
 * Dagger module binding AboutContract.Model to AboutModel, so injected code asks for the contract
 * and receives that class.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.AboutContract;
import com.talrefen.train.mvp.model.AboutModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 关于我们的model
 */

@Module
public abstract class AboutModule {

    @Binds
    abstract AboutContract.Model bindAboutModel(AboutModel model);
}
