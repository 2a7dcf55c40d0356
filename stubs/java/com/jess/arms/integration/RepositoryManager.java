// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import com.jess.arms.utils.Preconditions;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * Makes each Retrofit service once, on the one Retrofit of the app, and caches it per interface.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        this.mRetrofit = retrofit;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Preconditions.checkNotNull(service, "service == null");
        Object retrofitService = mRetrofitServiceCache.get(service);
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mRetrofitServiceCache.put(service, retrofitService);
        }
        return service.cast(retrofitService);
    }
}
