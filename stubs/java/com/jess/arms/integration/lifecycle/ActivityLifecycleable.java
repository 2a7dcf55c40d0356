// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.integration.lifecycle;

/**
 * An activity whose subject receives {@link ActivityEvent}s from the framework's
 * ActivityLifecycleCallbacks.
 */
public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
