/*
 * Dagger component for AboutActivity under ActivityScope: it takes app-wide bindings from
 * AppComponent and per-screen bindings from AboutModule, and fills the activity's @Inject members
 * when inject is called.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.AboutModule;
import com.talrefen.train.mvp.contract.AboutContract;
import com.talrefen.train.mvp.ui.activity.AboutActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,  modules = AboutModule.class)
public interface AboutComponent {
    void inject(AboutActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both setters must be called before build(); Dagger rejects a missing one.
         */
        @BindsInstance
        Builder view(AboutContract.View view);

        Builder appComponent(AppComponent appComponent);

        AboutComponent build();
    }
}
