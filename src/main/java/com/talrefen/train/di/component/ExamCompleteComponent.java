/*
 * Dagger component for ExamCompleteFragment in FragmentScope, built from ExamCompleteModule and
 * AppComponent.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.ExamCompleteModule;
import com.talrefen.train.mvp.contract.ExamContract;
import com.talrefen.train.mvp.ui.fragment.exam.ExamCompleteFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,  modules = ExamCompleteModule.class)
public interface ExamCompleteComponent {
    void inject(ExamCompleteFragment examCompleteFragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds ExamContract.View, the same contract type ExamComponent and ExamStartComponent
         * bind, so all three fragments are handed to their graphs as that interface.
         */
        @BindsInstance
        Builder view(ExamContract.View view);

        Builder appComponent(AppComponent appComponent);

        ExamCompleteComponent build();
    }
}
