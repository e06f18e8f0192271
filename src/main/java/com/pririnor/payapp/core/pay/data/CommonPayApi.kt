/*
 * Retrofit definition of the supported-countries payment config call: the suspend GET sends
 * includesKorea as a query parameter and returns the decoded response.
 */
package com.pririnor.payapp.core.pay.data

import com.pririnor.payapp.core.pay.data.model.NPayOverseasConfigurationsResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface CommonPayApi {
    @GET("payment/config/support-countries")
    suspend fun getSupportCountries(
        @Query("includesKorea") includesKorea: Boolean
    ): NPayOverseasConfigurationsResponse
}
