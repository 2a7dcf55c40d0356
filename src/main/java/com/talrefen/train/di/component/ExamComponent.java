/*
 * Injects ExamFragment through Dagger in FragmentScope, pairing ExamModule with the bindings
 * AppComponent exposes.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.ExamModule;
import com.talrefen.train.mvp.contract.ExamContract;
import com.talrefen.train.mvp.ui.fragment.exam.ExamFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,  modules = ExamModule.class)
public interface ExamComponent {
    void inject(ExamFragment examFragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ExamContract.View view);

        Builder appComponent(AppComponent appComponent);

        ExamComponent build();
    }
}
