/*
 * Fragment-scoped Dagger graph that injects TabLoginFragment using TabLoginModule, the supplied
 * TabLoginContract.View and the objects AppComponent exposes.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.TabLoginModule;
import com.talrefen.train.mvp.contract.TabLoginContract;
import com.talrefen.train.mvp.ui.fragment.mine.TabLoginFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Description: 登录
 */

@FragmentScope
@Component(modules = TabLoginModule.class, dependencies = AppComponent.class)
public interface TabLoginComponent {
    void inject(TabLoginFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Anything in this graph that requests TabLoginContract.View receives this instance; a
         * null argument is rejected.
         */
        @BindsInstance
        Builder view(TabLoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        TabLoginComponent build();
    }
}
