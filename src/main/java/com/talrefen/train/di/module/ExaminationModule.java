/*
 * Dagger module binding ExaminationContract.Model to ExaminationModel, so injected code asks for
 * the contract interface.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.ExaminationContract;
import com.talrefen.train.mvp.model.ExaminationModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ExaminationModule {

    @Binds
    abstract ExaminationContract.Model bindExaminationModel(ExaminationModel model);
}
