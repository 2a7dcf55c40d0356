// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.jess.arms.utils.Preconditions;

/**
 * The app-wide image loader: hands each request to the configured strategy.
 */
public final class ImageLoader {
    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        Preconditions.checkNotNull(mStrategy, "Please set BaseImageLoaderStrategy with GlobalConfigModule.Builder#imageLoaderStrategy()");
        mStrategy.loadImage(context, config);
    }
}
