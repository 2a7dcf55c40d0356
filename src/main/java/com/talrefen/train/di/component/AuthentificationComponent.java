/*
 * Dagger component that injects AuthentificationActivity within ActivityScope, combining
 * AuthentificationModule with the bindings AppComponent exposes.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.AuthentificationModule;
import com.talrefen.train.mvp.contract.AuthentificationContract;
import com.talrefen.train.mvp.ui.activity.mine.AuthentificationActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,  modules = AuthentificationModule.class)
public interface AuthentificationComponent {
    void inject(AuthentificationActivity authentificationActivity);

    @Component.Builder
    interface Builder {
        /**
         * Binding the view instance lets any provider in this graph receive it as
         * AuthentificationContract.View; the generated builder rejects null here.
         */
        @BindsInstance
        Builder view(AuthentificationContract.View view);

        Builder appComponent(AppComponent appComponent);

        AuthentificationComponent build();
    }
}
