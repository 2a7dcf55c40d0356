/*
 * Activity-scoped Dagger graph for SettingsActivity: SettingsModule supplies the model binding,
 * the builder supplies the view, and AppComponent supplies shared objects.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.SettingsModule;
import com.talrefen.train.mvp.contract.SettingsContract;
import com.talrefen.train.mvp.ui.activity.mine.SettingsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Description: 设置页面
 */

@ActivityScope
@Component(modules = SettingsModule.class, dependencies = AppComponent.class)
public interface SettingsComponent {
    void inject(SettingsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SettingsContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Call view and appComponent first, because the generated build throws
         * IllegalStateException for whichever was left unset.
         */
        SettingsComponent build();

    }
}
