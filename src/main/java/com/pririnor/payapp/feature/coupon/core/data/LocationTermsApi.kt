/*
 * Declares the two calls for location-based-service terms: a GET that reads the agreement state
 * and a POST that confirms it.
 */
package com.pririnor.payapp.feature.coupon.core.data

import com.pririnor.payapp.feature.coupon.core.data.remote.model.LocationTermsAgreementConfirmationResponse
import com.pririnor.payapp.feature.coupon.core.data.remote.model.LocationTermsAgreementResponse
import retrofit2.http.GET
import retrofit2.http.POST

interface LocationTermsApi {
    @GET("payment/common/provision/location-based-service")
    suspend fun getLocationTermsAgreement(): LocationTermsAgreementResponse

    /**
     * This POST uses the same path as the GET and sends no body, so the request carries only the
     * act of confirming.
     */
    @POST("payment/common/provision/location-based-service")
    suspend fun postLocationTermsAgreement(): LocationTermsAgreementConfirmationResponse
}
