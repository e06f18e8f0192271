/*
 * A Retrofit GET for MST support, with the provider prefix as the first path segment and the
 * device name as a query parameter.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote

import com.pririnor.welritec.payments.mst.spay.data.remote.domain.entity.MstSupportResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentsMstApi {
    @GET("{apiProvider}/v2/payment/config/mst-support")
    suspend fun getSupport(
        @Path("apiProvider") apiProvider: String,
        @Query("device") device: String
    ): MstSupportResponse
}
