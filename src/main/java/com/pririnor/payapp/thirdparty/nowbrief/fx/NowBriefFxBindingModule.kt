package com.pririnor.payapp.thirdparty.nowbrief.fx

import app.component.PayAppComponent
import component.PayAppScope
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn(PayAppComponent::class)
abstract class NowBriefFxBindingModule {

    /**
     * A scoped binding, so one NowBriefFxRemoteDataSource instance is shared within each
     * PayAppScope component.
     */
    @PayAppScope
    @Binds
    @Binds
    abstract fun bindDataSource(impl: NowBriefFxRemoteDataSource): NowBriefFxDataSource
}
