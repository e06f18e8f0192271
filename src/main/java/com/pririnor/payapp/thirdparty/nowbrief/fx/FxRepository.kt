/*
 * Fetches FX rates as domain models, a debug result or DTOs by delegating to a
 * NowBriefFxDataSource that is looked up on each call rather than injected. Every method
 * substitutes the source's default currencies when it is given null.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx

import app.component.PayAppComponent
import datalayer.DataLayerManager
import dispatcher.di.DefaultDispatcher
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FxRepository @Inject constructor(
    private val dataLayerManager: DataLayerManager,
) {
    /**
     * Only null falls back to the defaults, as in getRates(); an empty string is passed on as it
     * is.
     */
    suspend fun getRates(currencies: String? = null): List<NowBriefFxRate> {
        return getFxRateApi().getRates(currencies ?: NowBriefFxDataSource.defaultCurrencies)
    }

    suspend fun getRatesDebug(currencies: String? = null): NowBriefFxDebugResult {
        return getFxRateApi().getRatesDebug(currencies ?: NowBriefFxDataSource.defaultCurrencies)
    }

    suspend fun getRatesDto(currencies: String? = null): List<NowBriefFxRateDto> {
        return getFxRateApi().getRatesDto(currencies ?: NowBriefFxDataSource.defaultCurrencies)
    }

    /**
     * The source is resolved from dataLayerManager.userComponent at each call, so this singleton
     * holds no data source of its own.
     */
    private fun getFxRateApi(): NowBriefFxDataSource =
        EntryPoints.get(
            dataLayerManager.userComponent,
            FxEntryPoint::class.java,
        ).getFxRateService()

    @EntryPoint
    @InstallIn(PayAppComponent::class)
    interface FxEntryPoint {
        @DefaultDispatcher
        fun getFxRateService(): NowBriefFxDataSource
    }
}
