/*
 * Dagger component injecting LearningOutcomeCenterActivity in ActivityScope;
 * LearningOutcomeCenterModule supplies screen bindings and AppComponent supplies the app-wide ones
 * it exposes.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.LearningOutcomeCenterModule;
import com.talrefen.train.mvp.contract.LearningOutcomeCenterContract;
import com.talrefen.train.mvp.ui.activity.mine.LearningOutcomeCenterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,  modules = LearningOutcomeCenterModule.class)
public interface LearningOutcomeCenterComponent {
    void inject(LearningOutcomeCenterActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LearningOutcomeCenterContract.View view);

        Builder appComponent(AppComponent appComponent);

        LearningOutcomeCenterComponent build();
    }
}
