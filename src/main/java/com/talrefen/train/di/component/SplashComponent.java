/*
 * Activity-scoped Dagger graph that injects SplashActivity from SplashModule, the
 * SplashContract.View given to the builder, and AppComponent.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.SplashModule;
import com.talrefen.train.mvp.contract.SplashContract;
import com.talrefen.train.mvp.ui.activity.SplashActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Description: Splash
 */

@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {

    /**
     * Scoped objects are cached inside this component instance, so each newly built component
     * gives the activity its own set.
     */
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder view(SplashContract.View view);

        Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}
