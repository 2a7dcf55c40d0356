// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by the Application; ArmsUtils.obtainAppComponentFromContext reaches the
 * AppComponent through it.
 */
public interface App {

    @NonNull
    AppComponent getAppComponent();
}
