/*
 * Dagger component for MineFragment in FragmentScope, drawing on MineModule and AppComponent.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.MineModule;
import com.talrefen.train.mvp.contract.MineContract;
import com.talrefen.train.mvp.ui.fragment.mine.MineFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,  modules = MineModule.class)
public interface MineComponent {
    void inject(MineFragment mineFragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MineContract.View view);

        Builder appComponent(AppComponent appComponent);

        MineComponent build();
    }
}
