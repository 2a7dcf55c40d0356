// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.AppComponentImpl;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.FragmentLifecycle;
import com.jess.arms.integration.ManifestParser;

import java.util.ArrayList;
import java.util.List;

/**
 * What BaseApplication does in its lifecycle: finds the manifest's ConfigModules, collects the
 * lifecycles they inject, builds the AppComponent from their options and registers the activity
 * and fragment callbacks.
 */
public class AppDelegate implements AppLifecycles {
    private final List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;
    private Application.ActivityLifecycleCallbacks mActivityLifecycle;

    public AppDelegate(@NonNull Context context) {
        mModules = new ManifestParser(context).parse();
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
            module.injectFragmentLifecycle(context, mFragmentLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
        }
        // Built by hand from the modules' options, where the framework generates the component
        // with Dagger.
        mAppComponent = new AppComponentImpl(application, builder.build());

        mActivityLifecycle = new ActivityLifecycle(AppManager.getAppManager(), new FragmentLifecycle(), mFragmentLifecycles);
        // The framework also registers its RxLifecycle activity callbacks and component callbacks
        // for low-memory events; this stub registers only this ActivityLifecycle and the modules'
        // callbacks.
        application.registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        if (mActivityLifecycle != null) {
            application.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        }
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
        mActivityLifecycle = null;
    }

    /**
     * @return the AppComponent, available once onCreate has run
     */
    @NonNull
    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            throw new IllegalStateException("AppComponent is built in Application.onCreate; it is not available before");
        }
        return mAppComponent;
    }
}
