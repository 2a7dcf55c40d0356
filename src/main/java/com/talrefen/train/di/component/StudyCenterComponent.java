/*
 * Activity-scoped Dagger graph that injects StudyCenterActivity. It uses StudyCenterModule, the
 * StudyCenterContract.View passed to the builder, and the objects AppComponent exposes.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.StudyCenterModule;
import com.talrefen.train.mvp.contract.StudyCenterContract;
import com.talrefen.train.mvp.ui.activity.mine.StudyCenterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Description: 学习中心
 */

@ActivityScope
@Component(modules = StudyCenterModule.class, dependencies = AppComponent.class)
public interface StudyCenterComponent {
    void inject(StudyCenterActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyCenterContract.View view);

        /**
         * AppComponent must be supplied before build; this graph reaches only what that component
         * exposes.
         */
        Builder appComponent(AppComponent appComponent);

        StudyCenterComponent build();
    }
}
