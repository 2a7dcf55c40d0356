package com.talrefen.train.app;

import androidx.fragment.app.FragmentManager;

/**
 * The app's own fragment lifecycle hook. BaseTrainFragment does all its set-up itself, so no
 * callback is needed here.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {
}
