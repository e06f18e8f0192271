/*
 * Declares two Retrofit GET calls whose URL paths begin with the client app type. One sends a
 * scanned code with caller-supplied headers to identify it. The other fetches a rules resource
 * selected by service and area.
 */
package com.pririnor.welritec.payments.ruleset.data

import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsQrCodeValidationResponse
import com.pririnor.welritec.payments.ruleset.data.model.WelriTecPaymentsRulesResourceResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

internal interface WelriTecPaymentsRuleSetApi {
    @GET("{appType}/v2/payment/mpm/code-identification")
    suspend fun requestCodeIdentification(
        @Path("appType") appType: String,
        @HeaderMap securityHeader: Map<String, String>,
        @Query("code") code: String,
    ): WelriTecPaymentsQrCodeValidationResponse

    /**
     * resourceOnly defaults to true, so callers that omit it send resourceOnly=true.
     */
    @GET("{appType}/v2/resource/get")
    suspend fun getMpmQrParsingRules(
        @Path("appType") appType: String,
        @Query("service") service: String,
        @Query("area") area: String,
        @Query("resourceOnly") resourceOnly: Boolean = true,
    ): WelriTecPaymentsRulesResourceResponse
}
