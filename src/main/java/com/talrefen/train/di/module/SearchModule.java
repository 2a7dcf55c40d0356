/*
 * Dagger module binding SearchContract.Model to SearchModel, the model used by SearchComponent.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.SearchContract;
import com.talrefen.train.mvp.model.SearchModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 搜索
 */

@Module
public abstract class SearchModule {

    @Binds
    abstract SearchContract.Model bindSearchModel(SearchModel model);
}
