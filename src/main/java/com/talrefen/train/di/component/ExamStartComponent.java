/*
 * Dagger component for ExamStartFragment: ExamStartModule provides its bindings inside
 * FragmentScope and AppComponent provides app-level ones.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.ExamStartModule;
import com.talrefen.train.mvp.contract.ExamContract;
import com.talrefen.train.mvp.ui.fragment.exam.ExamStartFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,  modules = ExamStartModule.class)
public interface ExamStartComponent {
    void inject(ExamStartFragment examStartFragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the fragment injectable as ExamContract.View; null is rejected by the generated
         * builder before build() runs.
         */
        @BindsInstance
        Builder view(ExamContract.View view);

        Builder appComponent(AppComponent appComponent);

        ExamStartComponent build();
    }
}
