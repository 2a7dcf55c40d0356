/*
 * Dagger module binding RegisterContract.Model to RegisterModel; ResetPwdModule declares the
 * identical binding.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.RegisterContract;
import com.talrefen.train.mvp.model.RegisterModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 注册
 */

@Module
public abstract class RegisterModule {

    @Binds
    abstract RegisterContract.Model bindRegisterModel(RegisterModel model);
}
