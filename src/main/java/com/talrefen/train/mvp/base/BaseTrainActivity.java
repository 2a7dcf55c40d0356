package com.talrefen.train.mvp.base;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.ActivityEvent;
import com.jess.arms.mvp.IPresenter;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.talrefen.train.R;
import com.talrefen.train.utils.DialogUtil;
import com.talrefen.train.utils.ToastUtils;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Base of every screen. The framework injects the screen (setupActivityComponent) while
 * super.onCreate runs; then the layout from initView is shown, under the shared toolbar when
 * isShowToolbar(), the views are bound and initData runs. The toolbar is the support action bar:
 * its title follows setTitle and its back arrow acts like the Back key.
 */
public abstract class BaseTrainActivity<P extends IPresenter> extends AppCompatActivity
        implements IActivity, ActivityLifecycleable {

    /**
     * A swipe that starts this close to the left edge and moves right over a third of the screen
     * closes the screen like Back.
     */
    private static final int SLIDING_EDGE_DP = 24;

    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnbinder;
    private LoadingPopupView mLoadingPopup;
    private boolean mSlidingTracking;
    private float mSlidingDownX;
    private float mSlidingDownY;

    @Inject
    @Nullable
    protected P mPresenter;

    protected Toolbar mToolbar;

    @NonNull
    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            if (isShowToolbar()) {
                setContentViewWithToolbar(layoutResID);
            } else {
                setContentView(layoutResID);
            }
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    private void setContentViewWithToolbar(int layoutResID) {
        View root = LayoutInflater.from(this).inflate(R.layout.layout_base_toolbar, null);
        ViewGroup content = root.findViewById(R.id.fl_base_content);
        LayoutInflater.from(this).inflate(layoutResID, content, true);
        setContentView(root);
        mToolbar = root.findViewById(R.id.toolbar_base);
        // Set before setSupportActionBar, so the action bar keeps the arrow.
        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        mToolbar.setNavigationContentDescription(R.string.base_back);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        applyToolbarColors(false);
    }

    /**
     * Whether the shared toolbar is shown above the layout from initView.
     */
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Whether a swipe from the left edge closes the screen.
     */
    protected boolean slidingBack() {
        return true;
    }

    /**
     * White status bar with dark icons, and a white toolbar with a dark title and arrow; false
     * gives back the primary-coloured bars with white text.
     */
    protected void setToolbarColorWhite(boolean white) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this,
                    white ? R.color.base_bar_white : R.color.colorPrimaryDark));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(white ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        applyToolbarColors(white);
    }

    private void applyToolbarColors(boolean white) {
        if (mToolbar == null) {
            return;
        }
        int textColor = ContextCompat.getColor(this, white ? R.color.base_bar_dark_text : R.color.base_bar_white);
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, white ? R.color.base_bar_white : R.color.colorPrimary));
        mToolbar.setTitleTextColor(textColor);
        Drawable navigationIcon = mToolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon = DrawableCompat.wrap(navigationIcon.mutate());
            DrawableCompat.setTint(navigationIcon, textColor);
            mToolbar.setNavigationIcon(navigationIcon);
        }
    }

    /**
     * Focuses the field and shows the soft keyboard for it.
     */
    protected void openSoftInput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public void showLoading() {
        if (mLoadingPopup == null || !mLoadingPopup.isShow()) {
            mLoadingPopup = DialogUtil.showLoadingPopup(this, false, getString(R.string.base_loading));
        }
    }

    public void hideLoading() {
        if (mLoadingPopup != null) {
            mLoadingPopup.dismiss();
            mLoadingPopup = null;
        }
    }

    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(this, message);
    }

    public void killMyself() {
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (slidingBack()) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mSlidingTracking = ev.getX() < SLIDING_EDGE_DP * getResources().getDisplayMetrics().density;
                    mSlidingDownX = ev.getX();
                    mSlidingDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float dx = ev.getX() - mSlidingDownX;
                    float dy = Math.abs(ev.getY() - mSlidingDownY);
                    if (mSlidingTracking && dx > getWindow().getDecorView().getWidth() / 3f && dx > dy * 2) {
                        mSlidingTracking = false;
                        // The views under the finger see the gesture cancelled, not a click.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        onBackPressed();
                        return true;
                    }
                    mSlidingTracking = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mSlidingTracking = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
