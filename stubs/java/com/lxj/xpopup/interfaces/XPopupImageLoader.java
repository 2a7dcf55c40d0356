// Stand-in for XPopup (not served by any registry): written from this app's callers.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;

/** Loads the image an image viewer popup shows; the app supplies it (with Glide). */
public interface XPopupImageLoader {
    /** Loads uri, the value the viewer was opened with, into imageView; position is 0 for one image. */
    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);

    /** The image as a local file, or null. */
    File getImageFile(@NonNull Context context, @NonNull Object uri);
}
