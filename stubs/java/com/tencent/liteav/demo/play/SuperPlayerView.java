// Plain stand-in for the SuperPlayer video player view (a device-level component, not rebuilt): written from this app's callers and the course detail screen's needs.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * A player that decodes nothing: it keeps the URL it plays, whether it is playing, and the
 * position, which advances with the clock (SystemClock.uptimeMillis) while playing. It shows
 * the title and "播放中 mm:ss" / "已暂停 mm:ss" on black; a tap toggles play and pause, and the
 * 全屏 / 退出全屏 text toggles full screen (the host resizes itself in the callback).
 */
public class SuperPlayerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView titleView;
    private final TextView stateView;
    private final TextView fullScreenView;
    private SuperPlayerModel model;
    private boolean playing;
    /** A display refresh is waiting in the handler (none while detached from the window). */
    private boolean ticking;
    private boolean pausedByHost;
    /** Milliseconds played before the current run, and when the current run started. */
    private long playedMillis;
    private long startedAt;
    private boolean fullScreen;
    private OnSuperPlayerViewCallback callback;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            updateViews();
            // The next refresh comes when the shown second changes.
            handler.postDelayed(this, 1000 - playedMillisNow() % 1000);
        }
    };

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        titleView = whiteText(16);
        stateView = whiteText(14);
        texts.addView(titleView);
        texts.addView(stateView);
        addView(texts, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        fullScreenView = whiteText(14);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        fullScreenView.setPadding(padding, padding, padding, padding);
        fullScreenView.setOnClickListener(v -> requestFullScreen(!fullScreen));
        addView(fullScreenView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setOnClickListener(v -> {
            if (model == null) return;
            if (playing) pause();
            else start();
        });
        updateViews();
    }

    /** Plays the model's URL from the start, replacing what played before. */
    public void playWithModel(SuperPlayerModel model) {
        pause();
        this.model = model;
        playedMillis = 0;
        pausedByHost = false;
        start();
    }

    /** The host's onResume: continues a play that onPause interrupted. */
    public void onResume() {
        if (pausedByHost) {
            pausedByHost = false;
            start();
        }
    }

    /** The host's onPause: pauses a play, to be continued by onResume. */
    public void onPause() {
        if (playing) {
            pause();
            pausedByHost = true;
        }
    }

    /** Stops for good and forgets the URL; the position is kept for a last progress report. */
    public void release() {
        pause();
        pausedByHost = false;
        model = null;
        updateViews();
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Seconds played of the current URL. */
    public int getCurrentPosition() {
        return (int) (playedMillisNow() / 1000);
    }

    private long playedMillisNow() {
        return playedMillis + (playing ? SystemClock.uptimeMillis() - startedAt : 0);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Enters or leaves full screen and tells the callback. */
    public void requestFullScreen(boolean fullScreen) {
        if (this.fullScreen == fullScreen) return;
        this.fullScreen = fullScreen;
        updateViews();
        if (callback != null) {
            if (fullScreen) callback.onStartFullScreenPlay();
            else callback.onStopFullScreenPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTicking();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) startTicking();
    }

    private void start() {
        if (model == null || playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        startTicking();
        updateViews();
    }

    private void pause() {
        if (playing) playedMillis += SystemClock.uptimeMillis() - startedAt;
        playing = false;
        stopTicking();
        updateViews();
    }

    private void startTicking() {
        if (ticking) return;
        ticking = true;
        handler.postDelayed(tick, 1000 - playedMillisNow() % 1000);
    }

    private void stopTicking() {
        ticking = false;
        handler.removeCallbacks(tick);
    }

    private void updateViews() {
        titleView.setText(model == null ? "" : model.title);
        int position = getCurrentPosition();
        String time = String.format(Locale.CHINA, "%02d:%02d", position / 60, position % 60);
        stateView.setText(model == null ? "" : (playing ? "播放中 " : "已暂停 ") + time);
        fullScreenView.setText(fullScreen ? "退出全屏" : "全屏");
    }

    private TextView whiteText(int sp) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** Told when the player enters and leaves full screen, so the host can hide or show its other views. */
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();
    }
}
