/*
 * Dagger module binding NewCommentContract.Model to NewCommentModel, so injected code asks for the
 * contract and receives that class.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.NewCommentContract;
import com.talrefen.train.mvp.model.NewCommentModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 新评论
 */

@Module
public abstract class NewCommentModule {

    @Binds
    abstract NewCommentContract.Model bindNewCommentModel(NewCommentModel model);
}
