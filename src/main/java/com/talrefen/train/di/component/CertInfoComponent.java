/*
 * Dagger component for CertInfoActivity: CertInfoModule supplies screen bindings and AppComponent
 * supplies app-wide ones, with ActivityScope objects living as long as one built component.
 */
package com.talrefen.train.di.component;

import com.talrefen.train.di.module.CertInfoModule;
import com.talrefen.train.mvp.contract.CertInfoContract;
import com.talrefen.train.mvp.ui.activity.cert.CertInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,  modules = CertInfoModule.class)
public interface CertInfoComponent {
    void inject(CertInfoActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CertInfoContract.View view);

        /**
         * Must be set before build(), which otherwise throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        CertInfoComponent build();
    }
}
