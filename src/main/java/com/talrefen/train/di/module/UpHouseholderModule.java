/*
 * Binds the model for this screen and provides a permission helper, both into the screen's Dagger
 * component, which must also bind UpHouseholderContract.View.
 */
package com.talrefen.train.di.module;

import androidx.fragment.app.FragmentActivity;

import com.talrefen.train.mvp.contract.UpHouseholderContract;
import com.talrefen.train.mvp.model.UpHouseholderModel;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Description: 上户会员
 */

@Module
public abstract class UpHouseholderModule {

    @Binds
    abstract UpHouseholderContract.Model bindUpHouseholderModel(UpHouseholderModel model);

    /**
     * Static because the abstract module is never instantiated. One instance per component.
     */
    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(UpHouseholderContract.View view) {
        // Throws ClassCastException if the view's activity is not a FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }
}
