package com.pririnor.welritec.payments.mst.spay.data.remote

import com.pririnor.welritec.payments.mst.spay.data.remote.domain.entity.MstSupportResponse
import http.GetRequest
import http.PathParam
import http.QueryParam

interface PaymentsMstApi {
    /**
     * apiProvider is the leading path segment, filled from AppApiProvider.prefix in
     * PaymentsMstRepositoryImpl.create.
     */
    @GetRequest("{apiProvider}/v2/payment/config/mst-support")
    suspend fun getSupport(
        @PathParam("apiProvider") apiProvider: String,
        @QueryParam("device") device: String
    ): MstSupportResponse
}
