/*
 * Injects CourseFragment via Dagger in FragmentScope, using CourseModule and the bindings of the
 * AppComponent it depends on.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.CourseModule;
import com.talrefen.train.mvp.contract.CourseContract;
import com.talrefen.train.mvp.ui.course.fragment.CourseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,  modules = CourseModule.class)
public interface CourseComponent {
    void inject(CourseFragment courseFragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CourseContract.View view);

        /**
         * AppComponent is a component dependency, so only what it exposes through provision
         * methods is visible here; build() fails if it is unset.
         */
        Builder appComponent(AppComponent appComponent);

        CourseComponent build();
    }
}
