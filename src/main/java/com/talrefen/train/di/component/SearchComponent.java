/*
 * Activity-scoped Dagger graph that injects SearchActivity, built from SearchModule, the supplied
 * SearchContract.View and AppComponent.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.SearchModule;
import com.talrefen.train.mvp.contract.SearchContract;
import com.talrefen.train.mvp.ui.activity.SearchActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Description: 搜索
 */

@ActivityScope
@Component(modules = SearchModule.class, dependencies = AppComponent.class)
public interface SearchComponent {
    void inject(SearchActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SearchContract.View view);

        /**
         * Only objects that AppComponent exposes through provision methods are reachable from this
         * graph, and build fails if this method is never called.
         */
        Builder appComponent(AppComponent appComponent);

        SearchComponent build();
    }
}
