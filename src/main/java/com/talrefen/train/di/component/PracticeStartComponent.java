/*
 * Dagger component for PracticeStartFragment in FragmentScope, from PracticeStartModule and
 * AppComponent.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.PracticeStartModule;
import com.talrefen.train.mvp.contract.PracticingContract;
import com.talrefen.train.mvp.ui.fragment.practice.PracticeStartFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,  modules = PracticeStartModule.class)
public interface PracticeStartComponent {
    void inject(PracticeStartFragment practiceStartFragment);

    @Component.Builder
    interface Builder {
        /**
         * The view type is PracticingContract.View, not a PracticeStart-named contract, so the
         * fragment passed in must implement that interface.
         */
        @BindsInstance
        Builder view(PracticingContract.View view);

        Builder appComponent(AppComponent appComponent);

        PracticeStartComponent build();
    }
}
