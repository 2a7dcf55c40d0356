/*
 * Dagger component for LoginActivity under ActivityScope, built from LoginModule and the bindings
 * exposed by AppComponent.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.LoginModule;
import com.talrefen.train.mvp.contract.LoginContract;
import com.talrefen.train.mvp.ui.activity.mine.LoginActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,  modules = LoginModule.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * The generated build() checks that view and appComponent were set, throwing
         * IllegalStateException otherwise.
         */
        LoginComponent build();
    }
}
