/*
 * Fragment-scoped Dagger graph that fills the @Inject members of PracticingFragment. It draws on
 * three sources: the PracticingModule bindings, the view handed to the builder, and whatever
 * AppComponent exposes.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.PracticingModule;
import com.talrefen.train.mvp.contract.PracticingContract;
import com.talrefen.train.mvp.ui.fragment.practice.PracticingFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Description: 专项练习2
 */

@FragmentScope
@Component(modules = PracticingModule.class, dependencies = AppComponent.class)
public interface PracticingComponent {
    void inject(PracticingFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PracticingContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * The generated build throws IllegalStateException if view or appComponent was not set, so
         * call both before it.
         */
        PracticingComponent build();
    }
}
