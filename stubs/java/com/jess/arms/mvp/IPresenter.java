// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.mvp;

/**
 * What the base activity/fragment needs from its presenter: release it when the screen goes.
 */
public interface IPresenter {

    void onDestroy();
}
