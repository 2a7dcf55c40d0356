/*
 * Wires CommentActivity through Dagger in ActivityScope, from CommentModule plus the bindings
 * AppComponent exposes.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.CommentModule;
import com.talrefen.train.mvp.contract.CommentContract;
import com.talrefen.train.mvp.ui.activity.course.CommentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,  modules = CommentModule.class)
public interface CommentComponent {
    void inject(CommentActivity commentActivity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CommentContract.View view);

        Builder appComponent(AppComponent appComponent);

        CommentComponent build();
    }
}
