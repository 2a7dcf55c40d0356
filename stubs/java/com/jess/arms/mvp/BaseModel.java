// Stand-in for the MVPArms framework (not served by any registry): written from this app's callers.
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Gives models the repository manager, from which they obtain Retrofit services.
 */
public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
