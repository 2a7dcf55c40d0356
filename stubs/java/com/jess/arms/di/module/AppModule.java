// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Builds the app's Gson.
 */
public final class AppModule {

    private AppModule() {
    }

    public static Gson provideGson(Context context, GlobalConfigModule config) {
        GsonBuilder builder = new GsonBuilder();
        if (config.getGsonConfiguration() != null) {
            config.getGsonConfiguration().configGson(context, builder);
        }
        return builder.create();
    }

    public interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }
}
