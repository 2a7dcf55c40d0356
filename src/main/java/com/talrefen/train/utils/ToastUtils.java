package com.talrefen.train.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages for the user. Both methods may be called from any thread; the message is shown on
 * the main thread.
 */
public class ToastUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        runOnMain(() -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * A snackbar on the activity's content view. A context that is not an Activity (e.g. the
     * Application handed over by the error listener) has no view to hold one, so a toast shows the
     * message instead.
     */
    public static void showSnackBar(Context context, String message) {
        if (context == null) {
            return;
        }
        runOnMain(() -> {
            View content = context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
            if (content != null) {
                Snackbar.make(content, message, Snackbar.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
