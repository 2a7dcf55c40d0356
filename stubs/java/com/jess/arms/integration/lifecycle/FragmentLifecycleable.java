// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.integration.lifecycle;

/**
 * A fragment whose subject receives {@link FragmentEvent}s from the framework's
 * FragmentLifecycleCallbacks.
 */
public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
