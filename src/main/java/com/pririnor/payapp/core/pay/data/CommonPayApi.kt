package com.pririnor.payapp.core.pay.data

import com.pririnor.payapp.core.pay.data.model.NPayOverseasConfigurationsResponse
import gv0.f_2
import gv0.t_2

/**
 * Returns the whole response envelope; the caller checks success.
 */
internal interface CommonPayApi {
    @f_2("payment/config/support-countries")
    suspend fun getSupportCountries(
        @t_2("includesKorea") includesKorea: Boolean
    ): NPayOverseasConfigurationsResponse
}
