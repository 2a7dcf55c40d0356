package com.talrefen.train.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.talrefen.train.BuildConfig;

import timber.log.Timber;

/**
 * Application-wide start-up work run by the framework: Timber prints only when
 * BuildConfig.LOG_DEBUG is on.
 */
public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        if (BuildConfig.LOG_DEBUG) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
