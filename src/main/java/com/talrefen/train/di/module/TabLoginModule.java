package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.TabLoginContract;
import com.talrefen.train.mvp.model.TabLoginModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 登录（密码 / 验证码）
 */

@Module
public abstract class TabLoginModule {

    /**
     * TabLoginContract.Model requests are served by a TabLoginModel instance.
     */
    @Binds
    abstract TabLoginContract.Model bindTabLoginModel(TabLoginModel model);
}
