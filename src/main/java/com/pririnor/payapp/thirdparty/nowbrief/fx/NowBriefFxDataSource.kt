/*
 * Defines three ways to load exchange rates: as mapped models, as raw transfer objects, or as a
 * debug result that reports failures as data.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx

interface NowBriefFxDataSource {
    suspend fun getRates(currencies: String? = defaultCurrencies): List<NowBriefFxRate>

    suspend fun getRatesDto(currencies: String? = defaultCurrencies): List<NowBriefFxRateDto>

    suspend fun getRatesDebug(currencies: String? = defaultCurrencies): NowBriefFxDebugResult

    companion object {
        /**
         * This is typed Nothing?, so it can only be null, and every default call sends no
         * currencies query.
         */
        val defaultCurrencies: Nothing? = null
    }
}
