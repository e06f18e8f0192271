/*
 * Gives callers that only hold a Context the NowBrief objects from the app-wide Hilt graph. Each
 * getter follows the same steps: take the application context, resolve NowBriefEntryPoint from it,
 * then call one accessor. Nothing is cached here, so every call resolves the entry point again.
 */
package com.pririnor.payapp.thirdparty.nowbrief

import android.content.Context
import com.pririnor.payapp.thirdparty.nowbrief.fx.FxRepository
import com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistFacade
import dagger.hilt.android.EntryPointAccessors

object NowBriefLocator {
    fun getSearchManager(context: Context): NowBriefAppSearchManager {
        // The application context is used because fromApplication expects the app object. The !!
        // throws NullPointerException if it is null, before Hilt is reached.
        val appContext = context.applicationContext!!
        val entryPoint =
            EntryPointAccessors.fromApplication(
                appContext,
                NowBriefEntryPoint::class.java
            )
        return entryPoint.searchManager()
    }

    fun getFxRepository(context: Context): FxRepository {
        val appContext = context.applicationContext!!
        val entryPoint =
            EntryPointAccessors.fromApplication(
                appContext,
                NowBriefEntryPoint::class.java
            )
        return entryPoint.fxRepository()
    }

    fun getRepository(context: Context): NowBriefRepository {
        val appContext = context.applicationContext!!
        val entryPoint =
            EntryPointAccessors.fromApplication(
                appContext,
                NowBriefEntryPoint::class.java
            )
        return entryPoint.repository()
    }

    fun getWatchlistRepository(context: Context): NowBriefWatchlistFacade {
        val appContext = context.applicationContext!!
        val entryPoint =
            EntryPointAccessors.fromApplication(
                appContext,
                NowBriefEntryPoint::class.java
            )
        return entryPoint.watchlistRepository()
    }
}
