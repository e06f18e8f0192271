/*
 * Binds NowBriefWatchlistRemoteDataSource as WatchlistRepository in PayAppComponent under the
 * DefaultDispatcher qualifier.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

import app.component.ComponentDefinition
import app.component.PayAppComponent
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dispatcher.di.DefaultDispatcher

@Module
@InstallIn(PayAppComponent::class)
abstract class WatchlistRepositoryModule {

    @ComponentDefinition
    @Binds
    @DefaultDispatcher
    abstract fun bindWatchlistRepository(
        impl: NowBriefWatchlistRemoteDataSource,
    ): WatchlistRepository
}
