/*
 * Injects PracticeActivity via Dagger in ActivityScope, pairing PracticeModule with the bindings
 * AppComponent exposes.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.PracticeModule;
import com.talrefen.train.mvp.contract.PracticeContract;
import com.talrefen.train.mvp.ui.activity.practice.PracticeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,  modules = PracticeModule.class)
public interface PracticeComponent {
    void inject(PracticeActivity practiceActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PracticeContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent is missing; each call yields a new
         * component with its own ActivityScope instances.
         */
        PracticeComponent build();
    }
}
