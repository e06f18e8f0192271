/*
 * Fetches overseas configurations with Korea included and returns the result only when the
 * response reports success.
 */
package com.pririnor.payapp.core.pay.data

import com.pririnor.payapp.core.pay.data.model.NPayOverseasConfigurationsResult
import javax.inject.Inject

internal class CommonPayRemoteDataSource @Inject constructor(
    private val commonPayApi: CommonPayApi
) : CommonPayDataSource {
    override suspend fun getOverseasConfigurations(): NPayOverseasConfigurationsResult {
        val response = commonPayApi.getSupportCountries(includesKorea = true)
        if (response.isSuccess()) {
            return response.result
        } else {
            // Only a decoded non-success response is converted here, into an exception with its
            // code and message; network errors from the call propagate unchanged.
            throw CommonPayApiException(response.code, response.message)
        }
    }
}
