/*
 * Two static helpers write info and error messages under the single tag "Train"; String.valueOf
 * turns a null message into the text "null" instead of passing null to Log.
 */
package com.talrefen.train.utils;

import android.util.Log;

import com.talrefen.train.BuildConfig;

/**
 * Log output, printed only when BuildConfig.LOG_DEBUG is on.
 */
public class LogPrintUtils {

    private static final String TAG = "Train";

    public static void i(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
