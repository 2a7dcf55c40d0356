/*
 * Dagger component for CommonCourseFragment under FragmentScope; CommonCourseModule adds
 * per-fragment bindings on top of what AppComponent exposes.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.CommonCourseModule;
import com.talrefen.train.mvp.contract.CommonCourseContract;
import com.talrefen.train.mvp.ui.home.fragment.CommonCourseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,  modules = CommonCourseModule.class)
public interface CommonCourseComponent {
    void inject(CommonCourseFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The fragment, passed as CommonCourseContract.View, becomes a binding other providers can
         * request; a null argument fails in the generated builder.
         */
        @BindsInstance
        Builder view(CommonCourseContract.View view);

        Builder appComponent(AppComponent appComponent);

        CommonCourseComponent build();
    }
}
