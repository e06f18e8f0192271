/*
 * Declares a Retrofit suspend call for exchange rates; a null currencies argument sends no query
 * parameter.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx

import retrofit2.http.GET
import retrofit2.http.Query

interface NowBriefFxApi {

    @GET("stock/samsung-brief/exchange-rates-list")
    suspend fun getExchangeRates(
        @Query("currencies") currencies: String? = null,
    ): NowBriefFxRatesResponse

}
