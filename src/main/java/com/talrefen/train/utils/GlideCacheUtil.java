package com.talrefen.train.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of Glide's image disk cache.
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance;

    private GlideCacheUtil() {
    }

    public static GlideCacheUtil getInstance() {
        if (instance == null) {
            synchronized (GlideCacheUtil.class) {
                if (instance == null) {
                    instance = new GlideCacheUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The disk cache size with one decimal and a unit, e.g. "0.0B" or "12.3MB".
     */
    public String getCacheSize(Context context) {
        File cacheDir = Glide.getPhotoCacheDir(context);
        return formatSize(cacheDir == null ? 0 : getFolderSize(cacheDir));
    }

    /**
     * Glide must not clear its disk cache on the main thread, so there it runs on a worker thread.
     */
    public void clearImageDiskCache(Context context) {
        Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
        } else {
            Glide.get(appContext).clearDiskCache();
        }
    }

    private long getFolderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return BigDecimal.valueOf(size).setScale(1, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }
}
