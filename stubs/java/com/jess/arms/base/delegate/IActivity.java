// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.base.delegate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

/**
 * The contract of the app's base activity. The framework calls setupActivityComponent from its
 * ActivityLifecycleCallbacks.onActivityCreated, i.e. while the activity's super.onCreate runs, so
 * injected fields are set when super.onCreate returns. initView and initData are called by the
 * base activity itself.
 */
public interface IActivity {

    /**
     * Builds the screen's Dagger component on the app component and injects the activity.
     */
    void setupActivityComponent(@NonNull AppComponent appComponent);

    /**
     * @return the layout id to show, or 0 when the activity sets its content itself
     */
    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);
}
