/*
 * Dagger module that binds MyInfoContract.Model to MyInfoModel and builds an RxPermissions helper
 * directly from the bound view.
 */
package com.talrefen.train.di.module;

import androidx.fragment.app.FragmentActivity;

import com.talrefen.train.mvp.contract.MyInfoContract;
import com.talrefen.train.mvp.model.MyInfoModel;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Description: 个人信息
 */

@Module
public abstract class MyInfoModule {

    @Binds
    abstract MyInfoContract.Model bindMyInfoModel(MyInfoModel model);

    /**
     * The view object itself is cast, not its getActivity(), so the bound MyInfoContract.View must
     * be a FragmentActivity or a ClassCastException follows.
     */
    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(MyInfoContract.View view) {
        return new RxPermissions((FragmentActivity) view);
    }
}
