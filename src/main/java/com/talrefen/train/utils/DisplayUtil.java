/*
 * Reads screen metrics, converts between dp, sp and pixels, reads system bar heights and checks
 * which activity is on top. Conversions take their density values from DeviceUtils for the given
 * context, and the class keeps no state of its own.
 */
package com.talrefen.train.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.jess.arms.utils.DeviceUtils;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 屏幕信息工具
 *
 */
public class DisplayUtil {


    /**
     * Logs every metrics field in one error-level message and returns the same metrics object to
     * the caller.
     */
    public static DisplayMetrics printDisplayInfo(Context context) {
        DisplayMetrics displayMetrics = DeviceUtils.getDisplayMetrics(context);
        float density = displayMetrics.density;
        int densityDpi = displayMetrics.densityDpi;
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        float scaledDensity = displayMetrics.scaledDensity;
        float xdpi = displayMetrics.xdpi;
        float ydpi = displayMetrics.ydpi;
        LogPrintUtils.e("ContentValues" + "_______  显示信息:  \n" +
                "density         :" + density + "\n" +
                "densityDpi      :" + densityDpi + "\n" +
                "heightPixels    :" + heightPixels + "\n" +
                "widthPixels     :" + widthPixels + "\n" +
                "scaledDensity   :" + scaledDensity + "\n" +
                "xdpi            :" + xdpi + "\n" +
                "ydpi            :" + ydpi);

        return displayMetrics;
    }

    /**
     * dip转换为px
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = DeviceUtils.getDisplayMetrics(context).density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is 28 px.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * px转换为dip
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = DeviceUtils.getDisplayMetrics(context).density;
        // Same rounding in the other direction: 28 px at density 2.75 is 10.18, and adding 0.5
        // gives 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * px转换为sp
     */
    public static int px2sp(Context context, float pxValue) {
        float fontScale = DeviceUtils.getDisplayMetrics(context).scaledDensity;
        // Uses scaledDensity, which includes the user's font-size setting, in place of density.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * sp转换为px
     */
    public static int sp2px(Context context, float spValue) {
        float fontScale = DeviceUtils.getDisplayMetrics(context).scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }


    public static int getScreenWidthPixels(Context context) {
        return DeviceUtils.getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        return DeviceUtils.getDisplayMetrics(context).heightPixels;
    }

    /**
     * 获取屏幕实际高度（包括虚拟消息栏）
     */
    public static int getScreenRealH(Context context) {
        int heightPixels = 0;
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metric = new DisplayMetrics();
        // From API 17 the public getRealMetrics includes areas such as the navigation bar. Older
        // levels try the same method by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(metric);
            heightPixels = metric.heightPixels;
        } else {
            try {
                Class displayClass = Class.forName("android.view.Display");

                Method method = displayClass.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, metric);
                heightPixels = metric.heightPixels;
            } catch (Exception e) {
                // Falls back to getMetrics, which leaves out system decoration, so the height can
                // be smaller.
                display.getMetrics(metric);
                heightPixels = metric.heightPixels;

            }
        }
        return heightPixels;
    }

    /**
     * 获取statusBarHeight
     */
    public static int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        try {
            // Reads the status bar dimension id from the internal framework R class by reflection;
            // any failure gives 0 and does not throw.
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimen;

            dimen = dimenClass.newInstance();

            // The static field value is read as text and parsed back into an int resource id.
            int resourceId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimen).toString());
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
            statusHeight = 0;
        }
        return statusHeight;
    }

    /**
     * 获取底部虚拟箭头条的高度
     */
    public static int getNavigationBarrHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework dimension by name; if it does not exist, getIdentifier returns 0,
        // and resolving id 0 throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        return resources.getDimensionPixelOffset(resourceId);
    }

    /**
     * 判断app是否处于前台
     */
    public static boolean isForeground(Activity activity) {
        // Compares the activity's own class name with the top activity of the newest task.
        return isForeground(activity, activity.getClass().getName());
    }

    /**
     * 判断某个activity是否处于前台
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the newest task; on recent platform levels getRunningTasks is restricted
        // and may return only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            // The fully qualified class name must match exactly; a different top activity or an
            // empty list gives false.
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
