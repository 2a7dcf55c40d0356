/*
 * Dagger component for HomeMoreActivity under ActivityScope, drawing bindings from HomeMoreModule
 * and from AppComponent.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.HomeMoreModule;
import com.talrefen.train.mvp.contract.HomeMoreContract;
import com.talrefen.train.mvp.ui.activity.HomeMoreActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,  modules = HomeMoreModule.class)
public interface HomeMoreComponent {
    void inject(HomeMoreActivity homeMoreActivity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this activity so any binding in this graph can request HomeMoreContract.View;
         * passing null fails in the generated builder.
         */
        @BindsInstance
        Builder view(HomeMoreContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeMoreComponent build();
    }
}
