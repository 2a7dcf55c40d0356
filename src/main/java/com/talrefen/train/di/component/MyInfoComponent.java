/*
 * Injects MyInfoActivity through Dagger under ActivityScope, with MyInfoModule adding bindings to
 * those AppComponent exposes.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.MyInfoModule;
import com.talrefen.train.mvp.contract.MyInfoContract;
import com.talrefen.train.mvp.ui.activity.mine.MyInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,  modules = MyInfoModule.class)
public interface MyInfoComponent {
    void inject(MyInfoActivity myInfoActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(MyInfoContract.View view);

        /**
         * A component dependency rather than a parent: only AppComponent's provision methods are
         * visible here, and build() fails if it was not set.
         */
        Builder appComponent(AppComponent appComponent);

        MyInfoComponent build();
    }
}
