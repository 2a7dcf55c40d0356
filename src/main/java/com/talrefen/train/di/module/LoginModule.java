/*
 * Dagger module binding LoginContract.Model to LoginModel for the component that installs it.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.LoginContract;
import com.talrefen.train.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 登录
 */

@Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}
