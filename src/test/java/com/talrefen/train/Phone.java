package com.talrefen.train;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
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
    /** Permission requests the phone has answered. */
    private final java.util.Set<ShadowActivity.PermissionsRequest> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /** The system permission dialog's intent that the last permission request started. */
    private Intent permissionIntent;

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
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) permissionIntent = next;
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

    /**
     * The windows on the screen, bottom first: the top activity's, then those shown over it since
     * (dialogs, popup windows).
     */
    public List<View> windows() {
        View decor = top().getWindow().getDecorView();
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> out = new ArrayList<>();
        out.add(decor);
        for (int i = all.indexOf(decor) + 1; i > 0 && i < all.size(); i++) {
            if (all.get(i).getVisibility() == View.VISIBLE) out.add(all.get(i));
        }
        return out;
    }

    /** The views of the topmost window: a showing dialog or popup, or the top activity. */
    public View root() {
        List<View> windows = windows();
        return windows.get(windows.size() - 1);
    }

    /** The views of every window, the topmost window's first. */
    private List<View> views() {
        List<View> windows = windows();
        List<View> all = new ArrayList<>();
        for (int i = windows.size() - 1; i >= 0; i--) collect(windows.get(i), all);
        return all;
    }

    /** The shown view with this id (a hidden tab's view only when none is shown). */
    public View find(int id) {
        View hidden = null;
        for (View v : views()) {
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
        for (View v : views()) {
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
        waitAfterLastTap();
        View target = v;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target != null && target.isClickable() ? target : v).performClick();
        idle(300);
    }

    /** A finger taps no faster than the app's fast-click guard (ClickUtil, 500 ms of real time). */
    private void waitAfterLastTap() {
        long wait = lastClick + 550 - System.currentTimeMillis();
        if (wait > 0) idle(wait);
        lastClick = System.currentTimeMillis();
    }

    /** Types into the text field with this id name, or else with this hint. */
    public void type(String idOrHint, String text) {
        requireField(idOrHint).setText(text);
        idle(100);
    }

    /** The shown text field with this id name, or else with this hint (popups' fields have no id); null when none. */
    public EditText field(String idOrHint) {
        View v = find(idOrHint);
        if (v instanceof EditText) return (EditText) v;
        for (View f : views()) {
            if (f instanceof EditText && f.isShown() && idOrHint.contentEquals(((EditText) f).getHint())) return (EditText) f;
        }
        return null;
    }

    private EditText requireField(String idOrHint) {
        EditText field = field(idOrHint);
        if (field == null) throw new IllegalArgumentException("no text field " + idOrHint);
        return field;
    }

    /** The soft keyboard's action key (search, go, done...) on the text field, or Enter where it has none. */
    public void key(String idOrHint) {
        EditorInfo info = new EditorInfo();
        InputConnection connection = requireField(idOrHint).onCreateInputConnection(info);
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else {
            connection.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
        idle(300);
    }

    /** The phone is turned: the system re-creates the top activity from its saved state. */
    public void rotate() {
        settle();
        stack.peek().recreate();
        idle(300);
    }

    public void back() {
        Activity a = top();
        View window = root();
        if (window != a.getWindow().getDecorView()) {
            // a dialog or popup window takes the key first
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
            // the key was taken as a Back press (not consumed by the screen's own onKeyDown)
            a.onBackPressed();
        }
        idle(300);
    }

    /** A finger's tap at a point of the screen (in the pixels of {@link #shot}). */
    public void tap(int x, int y) {
        waitAfterLastTap();
        swipe(x, y, x, y, 0);
    }

    /**
     * A finger's stroke from one point of the screen to another in steps of 20 ms, dispatched as
     * the window manager does: to the topmost touchable window that holds the first point or that
     * takes every touch (a modal one); windows above it that watch outside touches hear of it.
     */
    public void swipe(int x1, int y1, int x2, int y2, int steps) {
        List<View> windows = windows();
        View target = null;
        int[] at = new int[2];
        long down = SystemClock.uptimeMillis();
        for (int i = windows.size() - 1; i >= 0 && target == null; i--) {
            View w = windows.get(i);
            int flags = ((WindowManager.LayoutParams) w.getLayoutParams()).flags;
            if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
            w.getLocationOnScreen(at);
            boolean inside = x1 >= at[0] && y1 >= at[1] && x1 < at[0] + w.getWidth() && y1 < at[1] + w.getHeight();
            boolean modal = (flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
            if (inside || modal || i == 0) {
                target = w;
            } else if ((flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) {
                w.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
            }
        }
        target.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1 - at[0], y1 - at[1], 0));
        for (int s = 1; s <= steps; s++) {
            idle(20);
            target.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * s / steps - at[0], y1 + (y2 - y1) * s / steps - at[1], 0));
        }
        idle(20);
        target.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x2 - at[0], y2 - at[1], 0));
        idle(300);
    }

    /** Scrolls the list (or the list inside the view) to its end with finger strokes, then draws it up once more. */
    public void scroll(String id) {
        stroke(id, 1);
    }

    /** Scrolls the list (or the list inside the view) to its top with finger strokes, then pulls it down. */
    public void pull(String id) {
        stroke(id, -1);
    }

    private void stroke(String id, int direction) {
        View v = find(id);
        if (v == null) throw new IllegalArgumentException("no view " + id);
        View list = scrollable(v);
        for (int i = 0; i < 100 && list != null && list.canScrollVertically(direction); i++) strokeOver(v, direction);
        strokeOver(v, direction);
    }

    /** One stroke over the shown part of the view: up (direction 1) or down (-1) over most of its height. */
    private void strokeOver(View v, int direction) {
        android.graphics.Rect r = new android.graphics.Rect();
        v.getGlobalVisibleRect(r);
        int[] at = new int[2];
        v.getRootView().getLocationOnScreen(at);
        r.offset(at[0], at[1]);
        int top = r.top + r.height() / 10, bottom = r.bottom - r.height() / 10;
        swipe(r.centerX(), direction > 0 ? bottom : top, r.centerX(), direction > 0 ? top : bottom, 10);
    }

    /** The view itself when it scrolls vertically (a list), or else the first such view inside it. */
    private static View scrollable(View v) {
        if (v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView || v instanceof NestedScrollView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = scrollable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The runtime permission request the top screen waits on (the system's prompt), or null. */
    public ShadowActivity.PermissionsRequest prompt() {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        return request == null || answered.contains(request) ? null : request;
    }

    /**
     * Answers the showing permission prompt as the system's dialog does: allowing grants the
     * permissions; denying leaves them denied (the app may ask again). The answer comes back as the
     * result of the dialog's intent, so the screen clears its pending request and then hears the answer.
     */
    public void answerPrompt(boolean allow) {
        ShadowActivity.PermissionsRequest request = prompt();
        if (request == null) throw new IllegalStateException("no permission prompt");
        answered.add(request);
        Application app = RuntimeEnvironment.getApplication();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            if (allow) {
                shadowOf(app).grantPermissions(permission);
            } else {
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
            }
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(top()).receiveResult(permissionIntent, Activity.RESULT_OK, answer);
        idle(300);
    }

    /**
     * The phone's gallery part of the showing picture picker: the gallery holds this image file
     * and the user chooses it (selects it and confirms); the picker goes on as it does with a chosen
     * photo (crop where asked, compression) and hands its result back.
     */
    public void pick(File image) {
        if (!image.isFile()) throw new IllegalArgumentException("no file " + image);
        RecyclerView grid = (RecyclerView) find("picture_recycler");
        if (grid == null) throw new IllegalStateException("no picture picker showing");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getAbsolutePath(), bounds);
        if (bounds.outMimeType == null) throw new IllegalArgumentException("not an image: " + image);
        LocalMedia media = new LocalMedia();
        media.setId(image.hashCode());
        // the gallery hands out a content URI, as on Android 10 and later
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, image.getName());
        values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, bounds.outMimeType);
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        android.net.Uri uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        shadowOf(resolver).registerInputStreamSupplier(uri, () -> {
            try {
                return new java.io.FileInputStream(image);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        media.setPath(uri.toString());
        media.setRealPath(image.getAbsolutePath());
        media.setFileName(image.getName());
        media.setMimeType(bounds.outMimeType);
        media.setWidth(bounds.outWidth);
        media.setHeight(bounds.outHeight);
        media.setSize(image.length());
        media.setChooseModel(PictureMimeType.ofImage());
        PictureImageGridAdapter adapter = (PictureImageGridAdapter) grid.getAdapter();
        List<LocalMedia> gallery = new ArrayList<>(adapter.getData());
        gallery.add(0, media);
        adapter.bindData(gallery);
        adapter.bindSelectData(new ArrayList<>(java.util.Collections.singletonList(media)));
        click("picture_tv_ok");
    }

    /** The screen as text: activity, title, visible texts with their view ids by window, a prompt, the latest toast. */
    public String screen() {
        Activity a = top();
        StringBuilder sb = new StringBuilder();
        sb.append("activity: ").append(a.getClass().getSimpleName()).append('\n');
        sb.append("title: ").append(a.getTitle()).append('\n');
        List<View> windows = windows();
        for (View window : windows) {
            if (window != windows.get(0)) sb.append(window.getClass().getSimpleName().contains("Popup") ? "popup:\n" : "dialog:\n");
            List<View> all = new ArrayList<>();
            collect(window, all);
            for (View v : all) {
                if (!v.isShown()) continue;
                String name = safeName(v.getId());
                CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
                if ((text == null || text.length() == 0) && v instanceof EditText && ((EditText) v).getHint() != null) {
                    text = "(" + ((EditText) v).getHint() + ")";
                }
                if ((text == null || text.length() == 0) && (name.isEmpty() || !v.isClickable())) continue;
                sb.append("  ").append(name.isEmpty() ? "-" : name).append(": ")
                        .append(text == null ? "[" + v.getClass().getSimpleName() + "]" : text.toString().replace('\n', ' ')).append('\n');
            }
        }
        ShadowActivity.PermissionsRequest request = prompt();
        if (request != null) {
            sb.append("permission prompt: ").append(String.join(", ", request.requestedPermissions)).append(" (allow | deny)\n");
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) sb.append("toast: ").append(toast).append('\n');
        return sb.toString();
    }

    /** Draws the screen into a PNG: each window at its place, dimmed behind a dialog (needs Robolectric's native graphics mode). */
    public void shot(File file) throws IOException {
        List<View> windows = windows();
        View screen = windows.get(0);
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        int[] at = new int[2];
        for (View window : windows) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor((int) (lp.dimAmount * 255) << 24);
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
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

    /** The resource name of a view id, or "" for ids made in code (no resource: not looked up). */
    private String safeName(int id) {
        if (id <= 0 || (id >>> 24) == 0 || (id & 0x00ff0000) == 0) return "";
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
