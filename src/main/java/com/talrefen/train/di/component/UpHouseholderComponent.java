/*
 * Activity-scoped Dagger graph that injects UpHouseholderActivity from UpHouseholderModule, the
 * view given to the builder, and AppComponent.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.UpHouseholderModule;
import com.talrefen.train.mvp.contract.UpHouseholderContract;
import com.talrefen.train.mvp.ui.activity.mine.UpHouseholderActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = UpHouseholderModule.class, dependencies = AppComponent.class)
public interface UpHouseholderComponent {
    void inject(UpHouseholderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UpHouseholderContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException unless view and appComponent were both called first.
         */
        UpHouseholderComponent build();
    }
}
