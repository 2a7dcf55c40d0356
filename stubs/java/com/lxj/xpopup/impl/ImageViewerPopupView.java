// Stand-in for XPopup (not served by any registry): written from this app's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/** One image full screen on black, loaded by the app's loader; a tap on it closes the viewer. */
public class ImageViewerPopupView extends BasePopupView {
    private final Object uri;
    private final XPopupImageLoader imageLoader;

    public ImageViewerPopupView(@NonNull Context context, Object uri, XPopupImageLoader imageLoader) {
        super(context);
        this.uri = uri;
        this.imageLoader = imageLoader;
    }

    @Override
    protected View createPopupContent() {
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> dismiss());
        imageLoader.loadImage(0, uri, imageView);
        return imageView;
    }
}
