/*
 * Dagger component for NewCommentActivity in ActivityScope, built from NewCommentModule plus
 * AppComponent; it is separate from CommentComponent, which serves CommentActivity.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.NewCommentModule;
import com.talrefen.train.mvp.contract.NewCommentContract;
import com.talrefen.train.mvp.ui.activity.course.NewCommentActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,  modules = NewCommentModule.class)
public interface NewCommentComponent {
    void inject(NewCommentActivity newCommentActivity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the activity as NewCommentContract.View; the generated builder refuses null.
         */
        @BindsInstance
        Builder view(NewCommentContract.View view);

        Builder appComponent(AppComponent appComponent);

        NewCommentComponent build();
    }
}
