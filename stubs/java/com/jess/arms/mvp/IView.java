// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

/**
 * The view side of every contract. Presenters call these; loading and launching have defaults so
 * views that never show progress or start screens need not implement them.
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    default void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    void killMyself();
}
