// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

/**
 * Where models get their data access from.
 */
public interface IRepositoryManager {

    /**
     * @return the Retrofit service of that interface, made once on the app's Retrofit and reused
     */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
