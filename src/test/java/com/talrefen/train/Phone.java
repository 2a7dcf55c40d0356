package com.talrefen.train;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import apiserver.ApiServer;

/**
 * The phone's part of the app under Robolectric, shared by the start command (AppDriver) and the
 * tests: starts the API server stand-in, points the app at it, launches activities the app starts,
 * lets time pass (main looper and network threads), finds, clicks and types into views.
 */
public class Phone {
    public final ApiServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final java.util.Set<ActivityController<? extends Activity>> paused = new java.util.HashSet<>();
    /** For each activity: the activity that started it and the Intent, to hand back its result. */
    private final java.util.Map<ActivityController<? extends Activity>, Object[]> callers = new java.util.HashMap<>();

    private static long lastClick;

    private Phone(ApiServer server) {
        this.server = server;
    }

    /** Starts the server stand-in on the port the app was pointed at (train.api.port, set before the app starts). */
    public static Phone boot() {
        return new Phone(ApiServer.start());
    }

    /** Starts the server stand-in and the app from its launcher activity. */
    public static Phone start(Class<? extends Activity> launcher) {
        Phone phone = boot();
        phone.launch(new Intent(RuntimeEnvironment.getApplication(), launcher));
        return phone;
    }

    @SuppressWarnings("unchecked")
    public Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> existing = null;
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().getClass() == cls && !c.get().isFinishing()) existing = c;
            }
            if (existing != null && ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || singleTask(intent))) {
                while (stack.peek() != existing) {
                    ActivityController<? extends Activity> c = stack.pop();
                    c.get().finish();
                    if (!paused.remove(c)) c.pause();
                    c.stop().destroy();
                }
                existing.newIntent(intent);
                if (paused.remove(existing)) existing.resume();
                return existing.get();
            }
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            if (!stack.isEmpty() && !stack.peek().get().isFinishing() && paused.add(stack.peek())) stack.peek().pause();
            if (!stack.isEmpty()) callers.put(c, new Object[] {stack.peek().get(), intent});
            stack.push(c);
            c.setup();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean singleTask(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public Activity top() {
        settle();
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Closes every screen left open (so none of them still listens to app-wide events), then the server. */
    public void close() {
        // let shown snackbars time out: their manager is app-wide and would hold back the next ones
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.pop();
            if (!c.get().isDestroyed()) {
                if (!paused.remove(c)) c.pause();
                c.stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** The activity under the top one. */
    public Activity stackBelowTop() {
        settle();
        java.util.Iterator<ActivityController<? extends Activity>> it = stack.iterator();
        it.next();
        return it.next().get();
    }

    /** Lets ms of time pass: the main looper's clock moves on while network threads run for real. */
    public void idle(long ms) {
        long step = 20;
        for (long t = 0; t < ms; t += step) {
            try {
                Thread.sleep(step);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            settle();
        }
    }

    /** Waits until the condition holds (at most 10 s of time), then a little longer for follow-up work. */
    public boolean await(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            if (condition.getAsBoolean()) {
                idle(100);
                return true;
            }
            idle(20);
        }
        return false;
    }

    /** Launches what the app started and drops finished activities. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) continue;
            launch(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                stack.remove(c);
                if (!paused.remove(c)) c.pause();
                c.stop().destroy();
                Object[] caller = callers.remove(c);
                if (caller != null && !((Activity) caller[0]).isFinishing()) {
                    try {
                        shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1],
                                shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    } catch (RuntimeException notForResult) {
                        // started without startActivityForResult: no result to hand back
                    }
                }
            }
        }
        if (!stack.isEmpty() && paused.remove(stack.peek())) stack.peek().resume();
    }

    /** The views of the showing dialog, or of the top activity. */
    public View root() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) return d.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    /** The shown view with this id (a hidden tab's view only when none is shown). */
    public View find(int id) {
        List<View> all = new ArrayList<>();
        collect(root(), all);
        collect(top().getWindow().getDecorView(), all);
        View hidden = null;
        for (View v : all) {
            if (v.getId() != id) continue;
            if (v.isShown()) return v;
            if (hidden == null) hidden = v;
        }
        return hidden;
    }

    public int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** Finds a shown view by its id name or by its text. */
    public View find(String idOrText) {
        int id = id(idOrText);
        if (id != 0) {
            View v = find(id);
            if (v != null) return v;
        }
        List<View> all = new ArrayList<>();
        collect(root(), all);
        if (root() != top().getWindow().getDecorView()) collect(top().getWindow().getDecorView(), all);
        for (View v : all) {
            if (v instanceof TextView && v.isShown() && idOrText.contentEquals(((TextView) v).getText())) return v;
        }
        return null;
    }

    public void click(String idOrText) {
        View v = find(idOrText);
        if (v == null) throw new IllegalArgumentException("no view " + idOrText);
        click(v);
    }

    public void click(View v) {
        // a finger taps no faster than the app's fast-click guard (ClickUtil, 500 ms of real time)
        long wait = lastClick + 550 - System.currentTimeMillis();
        if (wait > 0) idle(wait);
        lastClick = System.currentTimeMillis();
        View target = v;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target != null && target.isClickable() ? target : v).performClick();
        idle(300);
    }

    public void type(String idOrText, String text) {
        View v = find(idOrText);
        if (!(v instanceof EditText)) throw new IllegalArgumentException("no text field " + idOrText);
        ((EditText) v).setText(text);
        idle(100);
    }

    public void back() {
        Activity a = top();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            d.onBackPressed();
        } else if (a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
            // the key was taken as a Back press (not consumed by the screen's own onKeyDown)
            a.onBackPressed();
        }
        idle(300);
    }

    /** The screen as text: activity, title, visible texts with their view ids, the latest toast. */
    public String screen() {
        Activity a = top();
        StringBuilder sb = new StringBuilder();
        sb.append("activity: ").append(a.getClass().getSimpleName()).append('\n');
        sb.append("title: ").append(a.getTitle()).append('\n');
        List<View> all = new ArrayList<>();
        collect(root(), all);
        for (View v : all) {
            if (!v.isShown()) continue;
            String name = v.getId() > 0 ? safeName(v.getId()) : "";
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
            if ((text == null || text.length() == 0) && (name.isEmpty() || !v.isClickable())) continue;
            sb.append("  ").append(name.isEmpty() ? "-" : name).append(": ")
                    .append(text == null ? "[" + v.getClass().getSimpleName() + "]" : text.toString().replace('\n', ' ')).append('\n');
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) sb.append("toast: ").append(toast).append('\n');
        return sb.toString();
    }

    /** Draws the screen into a PNG (needs Robolectric's native graphics mode). */
    public void shot(File file) throws IOException {
        View root = root();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public boolean shows(String text) {
        List<View> all = new ArrayList<>();
        collect(root(), all);
        for (View v : all) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return true;
        }
        return false;
    }

    private String safeName(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
