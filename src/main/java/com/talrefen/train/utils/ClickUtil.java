/*
 * Treats a call as a fast click when it comes less than 500 ms after the previous call, using one
 * timestamp shared by every caller.
 */
package com.talrefen.train.utils;

/**
 * 防快速点击工具类
 */
public class ClickUtil {

    /**
     * Starts at 0, so the first call sees a gap equal to the whole epoch time and is never fast.
     */
    private static long lastTime;

    //两次点击间隔不能少于500ms
    private final static long INTERVAL = 500;

    /**
     * 是否快速点击（点击间隔小于500ms会被认为是快速点击 ）
     *
     * @return true       快速点击
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastTime;
        if (0 < timeD && timeD < INTERVAL) {
            lastTime = time;
            LogPrintUtils.i("快速点击时间间隔_" + timeD);
            return true;
        } else {
            LogPrintUtils.i("非快速点击时间间隔_" + timeD);
            lastTime = System.currentTimeMillis();
            return false;
        }
    }
}
