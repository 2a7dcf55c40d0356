/*
 * Dagger module that binds AuthentificationContract.Model to AuthentificationModel and builds an
 * RxPermissions helper from the bound view's activity.
 */
package com.talrefen.train.di.module;

import androidx.fragment.app.FragmentActivity;

import com.talrefen.train.mvp.contract.AuthentificationContract;
import com.talrefen.train.mvp.model.AuthentificationModel;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Description: 实名认证
 */

@Module
public abstract class AuthentificationModule {

    @Binds
    abstract AuthentificationContract.Model bindAuthentificationModel(AuthentificationModel authentificationModel);

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(AuthentificationContract.View view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
