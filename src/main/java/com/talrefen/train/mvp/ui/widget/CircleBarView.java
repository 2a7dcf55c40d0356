/*
 * Draws a ring indicator: a full background circle and, over it, a round-capped arc whose sweep
 * follows mProgressNum. setProgressNum runs a ValueAnimator whose updates write mProgressNum and
 * call invalidate, so onDraw repaints every frame. Each new call cancels the running animator and
 * starts from whatever value was last drawn. Detaching from the window cancels the animator so no
 * updates continue afterwards.
 */
package com.talrefen.train.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talrefen.train.R;
import com.talrefen.train.utils.DisplayUtil;

/**
 * 环形进度条。setProgressNum animates the ring from the shown percent to the new one (0-100,
 * starting at the top, clockwise); a value that is not a number counts as 0.
 */
public class CircleBarView extends View {
    private Paint mBgPaint;
    private Paint mProgressPaint;
    /**
     * Reused by every onDraw, so drawing allocates no rectangle.
     */
    private final RectF mRectF = new RectF();
    /**
     * Set once in init to 8dp in pixels; it is the stroke width of both paints and the inset of
     * the ring rectangle.
     */
    private float mStrokeWidth;
    private float mProgressNum = 0;//当前显示的百分比
    private ValueAnimator mAnimator;

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mStrokeWidth = DisplayUtil.dip2px(context, 8);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(mStrokeWidth);
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.circle_bar_bg));
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        // Only the progress arc gets round caps, so its two ends are rounded while the full
        // background circle shows no ends.
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.circle_bar_progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Side of the largest square inside the padding, which keeps the ring circular in a
        // non-square view; a 300x200 view with no padding gives size 200.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square horizontally and moves in by half the stroke, because a stroke is
        // drawn centred on the arc path and would otherwise be half clipped. With an 8px stroke in
        // 300x200: left = (300-200)/2 + 4 = 54.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + mStrokeWidth / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + mStrokeWidth / 2;
        // Width and height are size minus one whole stroke (half on each side), so the outer edge
        // of the stroke touches the square.
        mRectF.set(left, top, left + size - mStrokeWidth, top + size - mStrokeWidth);
        canvas.drawArc(mRectF, 0, 360, false, mBgPaint);
        // -90 starts at twelve o'clock; the sweep is 3.6 degrees per percent, so 25 gives 90
        // degrees.
        canvas.drawArc(mRectF, -90, 360 * mProgressNum / 100, false, mProgressPaint);
    }

    /**
     * @param progressNum 百分比，0-100
     * @param time        动画时长(毫秒)
     */
    public void setProgressNum(float progressNum, int time) {
        if (Float.isNaN(progressNum) || Float.isInfinite(progressNum)) {
            progressNum = 0;
        }
        // Clamped, so 150 becomes 100 and -5 becomes 0.
        progressNum = Math.max(0, Math.min(100, progressNum));
        // Cancelling first keeps two animators from writing mProgressNum at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the value currently drawn, not the previous target, so an interrupted
        // animation continues without a jump.
        mAnimator = ValueAnimator.ofFloat(mProgressNum, progressNum);
        mAnimator.setDuration(time);
        mAnimator.addUpdateListener(animation -> {
            mProgressNum = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops further updates and invalidate calls once the view has left the window.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
