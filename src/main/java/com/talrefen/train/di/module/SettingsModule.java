/*
 * Dagger module binding SettingsContract.Model to SettingsModel, the model used by
 * SettingsComponent.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.SettingsContract;
import com.talrefen.train.mvp.model.SettingsModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 设置页面
 */

@Module
public abstract class SettingsModule {

    @Binds
    abstract SettingsContract.Model bindSettingsModel(SettingsModel model);
}
