// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Hooks into the Application's own lifecycle; ConfigModule.injectAppLifecycle adds them and
 * BaseApplication runs them.
 */
public interface AppLifecycles {

    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
