/*
 * Dagger module binding RecommendContract.Model to RecommendModel, the model used by
 * RecommendComponent.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.RecommendContract;
import com.talrefen.train.mvp.model.RecommendModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 精品推荐
 */

@Module
public abstract class RecommendModule {

    @Binds
    abstract RecommendContract.Model bindRecommendModel(RecommendModel model);
}
