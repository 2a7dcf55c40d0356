/*
 * Injects HomeFragment via Dagger in FragmentScope, combining HomeModule with the bindings
 * AppComponent exposes.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.HomeModule;
import com.talrefen.train.mvp.contract.HomeContract;
import com.talrefen.train.mvp.ui.home.fragment.HomeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,  modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment homeFragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(HomeContract.View view);

        /**
         * Must be supplied together with view before build(); a missing one makes build() throw
         * IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
