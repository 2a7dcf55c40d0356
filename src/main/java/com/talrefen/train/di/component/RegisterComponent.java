/*
 * Activity-scoped Dagger graph that injects RegisterActivity from RegisterModule, the view
 * supplied to the builder, and the objects AppComponent exposes.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.RegisterModule;
import com.talrefen.train.mvp.contract.RegisterContract;
import com.talrefen.train.mvp.ui.activity.mine.RegisterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Description: 注册页面
 */

@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(RegisterContract.View view);

        Builder appComponent(AppComponent appComponent);

        RegisterComponent build();
    }
}
