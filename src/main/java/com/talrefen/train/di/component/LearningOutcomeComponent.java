/*
 * Injects LearningOutcomeActivity through Dagger in ActivityScope, using LearningOutcomeModule and
 * the AppComponent dependency.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.LearningOutcomeModule;
import com.talrefen.train.mvp.contract.LearningOutcomeContract;
import com.talrefen.train.mvp.ui.activity.mine.LearningOutcomeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,  modules = LearningOutcomeModule.class)
public interface LearningOutcomeComponent {
    void inject(LearningOutcomeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Supplies the activity as LearningOutcomeContract.View, a separate contract from the
         * LearningOutcomeCenterContract bound by the center screen's component; null is refused.
         */
        @BindsInstance
        Builder view(LearningOutcomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        LearningOutcomeComponent build();
    }
}
