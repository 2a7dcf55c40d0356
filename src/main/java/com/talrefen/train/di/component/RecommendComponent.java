/*
 * Fragment-scoped Dagger graph that injects RecommendFragment. It combines RecommendModule, the
 * RecommendContract.View passed in at build time, and the objects AppComponent exposes.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.RecommendModule;
import com.talrefen.train.mvp.contract.RecommendContract;
import com.talrefen.train.mvp.ui.home.fragment.RecommendFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Description: 精品推荐
 */

@FragmentScope
@Component(modules = RecommendModule.class, dependencies = AppComponent.class)
public interface RecommendComponent {
    void inject(RecommendFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view becomes a binding in this graph, so anything built here that asks for
         * RecommendContract.View gets this exact object; null is rejected.
         */
        @BindsInstance
        Builder view(RecommendContract.View view);

        Builder appComponent(AppComponent appComponent);

        RecommendComponent build();
    }
}
