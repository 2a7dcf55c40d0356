// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
