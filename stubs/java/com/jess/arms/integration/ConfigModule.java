// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

/**
 * The app's configuration of the framework. Implementations are named in the manifest as
 * {@code <meta-data android:name="<class>" android:value="ConfigModule"/>} and need a public
 * no-argument constructor; BaseApplication finds, creates and runs them.
 */
public interface ConfigModule {

    /**
     * Sets the options the AppComponent is built from.
     */
    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);

    /**
     * Adds hooks run in the Application's attachBaseContext, onCreate and onTerminate.
     */
    void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles);

    /**
     * Adds callbacks registered with the Application for every activity.
     */
    void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles);

    /**
     * Adds callbacks registered (recursively) on the fragment manager of every FragmentActivity.
     */
    void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
