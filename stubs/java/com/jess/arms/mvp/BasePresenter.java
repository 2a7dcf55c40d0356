// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.mvp;

/**
 * Holds the model and the view. onDestroy releases the model and drops both references, so
 * subclasses must not touch mModel or mRootView afterwards.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
