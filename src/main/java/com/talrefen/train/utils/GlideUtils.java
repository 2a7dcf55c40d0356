/*
 * Wraps Glide requests that load a URL as a bitmap, center-crop it and show it in an ImageView,
 * with optional circle or rounded-corner cropping and drawable placeholders. Each call starts a
 * new request tied to the given context; the rounded version uses the view's own context.
 */
package com.talrefen.train.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talrefen.train.R;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .centerCrop()
                .load(url).into(imageView);
    }

    /**
     * The placeholder is set both inside the applied options and on the builder, and both use the
     * same drawable.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .centerCrop()
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.drawable.ic_info_logo))
                .placeholder(R.drawable.ic_info_logo)
                .into(imageView);
    }

    public static void loadImageWithPlaceHolder(Context context, String url, ImageView imageView, int placeholderId) {
        Glide.with(context)
                .asBitmap()
                .centerCrop()
                .load(url)
                .placeholder(placeholderId)
                .into(imageView);
    }

    /**
     * Two placeholders are set: the teacher default inside the applied options, then the caller's
     * id on the builder after it.
     */
    public static void loadCircleImageWithPlaceHolder(Context context, String url, ImageView imageView, int placeholderId) {
        Glide.with(context)
                .asBitmap()
                .centerCrop()
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.drawable.ic_teacher_default))
                .placeholder(placeholderId)
                .into(imageView);
    }

    //圆角
    public static void loadConnerImg(String url, ImageView view, int connerPix) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image;
        // connerPix is in pixels, and the course drawable shows while loading and on failure.
        Glide.with(view.getContext())
                .asBitmap()
                .centerCrop()
                .load(url)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(connerPix))))
                .placeholder(R.drawable.ic_course_default)
                .error(R.drawable.ic_course_default)
                .into(view);
    }

}
