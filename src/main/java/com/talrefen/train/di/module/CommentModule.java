/*
 * Dagger module binding CommentContract.Model to CommentModel, so consumers depend only on the
 * contract.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.CommentContract;
import com.talrefen.train.mvp.model.CommentModel;

import dagger.Binds;
import dagger.Module;

/**
 * Description: 评论
 */

@Module
public abstract class CommentModule {

    @Binds
    abstract CommentContract.Model bindCommentModel(CommentModel model);
}
