/*
 * Dagger module that binds RegisterContract.Model to RegisterModel, so the reset-password graph
 * shares the register contract's model.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.RegisterContract;
import com.talrefen.train.mvp.model.RegisterModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 重置密码
 */

@Module
public abstract class ResetPwdModule {

    @Binds
    abstract RegisterContract.Model bindResetPwdModel(RegisterModel model);
}
