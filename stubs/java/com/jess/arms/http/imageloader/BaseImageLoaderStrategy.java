// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.http.imageloader;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * The image library behind {@link ImageLoader}, set through
 * GlobalConfigModule.Builder#imageLoaderStrategy.
 */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void loadImage(@Nullable Context ctx, @Nullable T config);
}
