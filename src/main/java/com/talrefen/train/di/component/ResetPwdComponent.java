/*
 * Activity-scoped Dagger graph that injects ResetPwdActivity. It takes a RegisterContract.View,
 * which pairs with ResetPwdModule binding RegisterContract.Model.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.ResetPwdModule;
import com.talrefen.train.mvp.contract.RegisterContract;
import com.talrefen.train.mvp.ui.activity.mine.ResetPwdActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Description: 重置密码页面
 */

@ActivityScope
@Component(modules = ResetPwdModule.class, dependencies = AppComponent.class)
public interface ResetPwdComponent {
    void inject(ResetPwdActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The object passed here must implement RegisterContract.View; build fails unless both
         * this and appComponent were set.
         */
        @BindsInstance
        Builder view(RegisterContract.View view);

        Builder appComponent(AppComponent appComponent);

        ResetPwdComponent build();
    }
}
