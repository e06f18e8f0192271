/*
 * Calls the API with the provider prefix fixed at construction and the given device. It throws
 * PaymentsMstApiException with the response's code, message and result when success is false, and
 * otherwise maps the body to the model.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote

import com.pririnor.welritec.payments.mst.spay.data.remote.domain.exception.PaymentsMstApiException
import com.pririnor.welritec.payments.mst.spay.data.remote.mapper.PaymentsMstSupportResponseMapper
import com.pririnor.welritec.payments.mst.spay.data.remote.model.MstSupportResponseModel

internal class PaymentsMstRemoteDataSource(
    private val apiProvider: String,
    private val paymentMstApi: PaymentsMstApi
) : PaymentsMstDataSource {
    override suspend fun getSupport(
        device: String
    ): MstSupportResponseModel {
        val response = paymentMstApi.getSupport(apiProvider, device)

        // Failed responses are never mapped, so the mapper only sees successful bodies.
        if (!response.success) {
            throw PaymentsMstApiException(response.code, response.message, response.result)
        }

        return PaymentsMstSupportResponseMapper.map(response)
    }
}
