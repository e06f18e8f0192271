package com.pririnor.payapp.thirdparty.nowbrief.fx

import app.component.PayAppComponent
import app.component.ComponentDefinition
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dispatcher.di.DefaultDispatcher

@Module
@InstallIn(PayAppComponent::class)
abstract class NowBriefFxBindingModule {

    /**
     * A scoped binding, so one NowBriefFxRemoteDataSource instance is shared within each
     * ComponentDefinition component.
     */
    @ComponentDefinition
    @Binds
    @DefaultDispatcher
    abstract fun bindDataSource(impl: NowBriefFxRemoteDataSource): NowBriefFxDataSource
}
