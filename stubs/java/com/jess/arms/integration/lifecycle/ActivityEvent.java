// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.integration.lifecycle;

public enum ActivityEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
