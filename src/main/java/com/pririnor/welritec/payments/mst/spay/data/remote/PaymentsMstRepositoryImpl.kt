/*
 * Serves support queries by getting the mapped model from a data source and converting it back to
 * the API entity. Exceptions from the data source pass straight through. create wires the chain:
 * Retrofit builds PaymentsMstApi, the app provider's prefix becomes the path segment, and the
 * remote source backs the repository.
 */
package com.pririnor.welritec.payments.mst.spay.data.remote

import com.pririnor.welritec.core.support.AppApiProvider
import com.pririnor.welritec.payments.mst.spay.data.remote.domain.PaymentsMstRepository
import com.pririnor.welritec.payments.mst.spay.data.remote.domain.entity.MstSupportResponse
import com.pririnor.welritec.payments.mst.spay.data.remote.mapper.PaymentsMstSupportResponseMapper
import retrofit2.Retrofit

internal class PaymentsMstRepositoryImpl(
    private val remoteDataSource: PaymentsMstDataSource
) : PaymentsMstRepository {

    override suspend fun getSupport(
        device: String
    ): MstSupportResponse {
        return remoteDataSource
            .getSupport(device)
            .let {
                // The round trip from entity to model and back to entity gives callers an
                // MstSupportResponse, whose result.data.isSupported NpayRemoteDataSource reads.
                PaymentsMstSupportResponseMapper.reverse(it)
            }
    }

    companion object {
        fun create(retrofit: Retrofit, appType: AppApiProvider): PaymentsMstRepository {
            val remoteDataSource = PaymentsMstRemoteDataSource(
                apiProvider = appType.appApiProviderPrefix,
                paymentMstApi = retrofit.create(PaymentsMstApi::class.java)
            )

            return PaymentsMstRepositoryImpl(remoteDataSource)
        }
    }
}
