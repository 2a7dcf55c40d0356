/*
 * Dagger component that injects ExaminationActivity in ActivityScope from ExaminationModule plus
 * AppComponent, with the activity itself bound as ExaminationContract.View.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.ExaminationModule;
import com.talrefen.train.mvp.contract.ExaminationContract;
import com.talrefen.train.mvp.ui.activity.exam.ExaminationActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,  modules = ExaminationModule.class)
public interface ExaminationComponent {
    void inject(ExaminationActivity examinationActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(ExaminationContract.View view);

        /**
         * Required dependency: without it build() throws IllegalStateException, and only the
         * bindings AppComponent exposes can be used in this graph.
         */
        Builder appComponent(AppComponent appComponent);

        ExaminationComponent build();
    }
}
