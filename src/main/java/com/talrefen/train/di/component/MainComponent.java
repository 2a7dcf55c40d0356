/*
 * Injects MainActivity through Dagger in ActivityScope, combining MainModule with the bindings
 * AppComponent exposes.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.MainModule;
import com.talrefen.train.mvp.contract.MainContract;
import com.talrefen.train.mvp.ui.activity.MainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,  modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity mainActivity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the activity as MainContract.View for the graph; the generated builder throws on a
         * null argument.
         */
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
