/*
 * Forwards watchlist fetches to a WatchlistRepository obtained through a Hilt entry point, so this
 * singleton can reach a binding installed in PayAppComponent. Nothing is held between calls, so
 * each fetch uses whatever component userComponent returns at that moment.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

import app.component.PayAppComponent
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import datalayer.DataLayerManager
import dispatcher.di.DefaultDispatcher
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NowBriefWatchlistFacade @Inject constructor(
    private val dataLayerManager: DataLayerManager
) {
    // Looked up from the current user component on every access.
    private val repository: WatchlistRepository
        get() = EntryPoints.get(
            dataLayerManager.userComponent,
            WatchlistComponent::class.java
        ).exposeRepository()

    suspend fun fetchWatchlistItems(): List<NowBriefWatchlistItem> =
        repository.getWatchlistItems()

    suspend fun fetchDebugResult(): NowBriefWatchlistDebugResult =
        repository.getDebugResult()

    suspend fun fetchRawItems(): List<NowBriefWatchlistItemDto> =
        repository.getRawItems()

    /**
     * EntryPoints.get needs userComponent to implement this interface, which Hilt arranges for
     * PayAppComponent.
     */
    @EntryPoint
    @InstallIn(PayAppComponent::class)
    interface WatchlistComponent {
        @DefaultDispatcher
        fun exposeRepository(): WatchlistRepository
    }
}
