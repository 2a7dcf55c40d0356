// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import io.reactivex.subjects.Subject;

/**
 * A screen that publishes its lifecycle events on a Subject (best a BehaviorSubject, so a late
 * subscriber sees the current state). The framework's lifecycle callbacks emit the events;
 * RxLifecycleUtils.bindToLifecycle ends streams on the matching event.
 */
public interface Lifecycleable<E> {

    @NonNull
    Subject<E> provideLifecycleSubject();
}
