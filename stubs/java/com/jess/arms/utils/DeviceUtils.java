// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The metrics of the default display, taken from the WindowManager (not from Resources).
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
