/*
 * Dagger module binding CertInfoContract.Model to CertInfoModel for any component that installs
 * it.
 */
package com.talrefen.train.di.module;

import com.talrefen.train.mvp.contract.CertInfoContract;
import com.talrefen.train.mvp.model.CertInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CertInfoModule {

    @Binds
    abstract CertInfoContract.Model bindCertInfoModel(CertInfoModel model);
}
