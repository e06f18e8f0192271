/*
 * Declares a Hilt entry point on the singleton component, so code without constructor injection
 * can fetch the search manager, FX, watchlist and repository objects.
 */
package com.pririnor.payapp.thirdparty.nowbrief

import com.pririnor.payapp.thirdparty.nowbrief.fx.FxRepository
import com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistFacade
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface NowBriefEntryPoint {
    fun searchManager(): NowBriefAppSearchManager
    fun fxRepository(): FxRepository
    fun watchlistRepository(): NowBriefWatchlistFacade
    fun repository(): NowBriefRepository
}
