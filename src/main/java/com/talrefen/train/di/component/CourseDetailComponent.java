/*
 * Dagger component building CourseDetailActivity's dependencies in ActivityScope from
 * CourseDetailModule and AppComponent; one built instance shares its ActivityScope objects across
 * everything it injects.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.CourseDetailModule;
import com.talrefen.train.mvp.contract.CourseDetailContract;
import com.talrefen.train.mvp.ui.activity.course.CourseDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,  modules = CourseDetailModule.class)
public interface CourseDetailComponent {
    void inject(CourseDetailActivity courseDetailActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CourseDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view or appComponent was not supplied first.
         */
        CourseDetailComponent build();
    }
}
