// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

/**
 * What every image request carries: the source URL, the target view and a placeholder.
 */
public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    protected int placeholder;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }
}
