/*
 * Fetches nearby merchants by passing the request unchanged to
 * PayRemoteDataSource2.fetchNearbyMerchantList on the injected IO dispatcher, then returning the
 * entity it gives back as is.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import app.payment.model.NPayNearbyMerchantRequest
import app.payment.model.NearbyMerchantEntity
import com.pririnor.payapp.core.support.SuspendExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetNPayNearbyMerchantListUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider, private val payRepository: PayRemoteDataSource2,
) : SuspendExecutor<NPayNearbyMerchantRequest, NearbyMerchantEntity> {

    override suspend fun execute(param: NPayNearbyMerchantRequest): NearbyMerchantEntity =
        withContext(dispatcherProvider.ioDispatcher) {
            // Nothing here catches or maps errors, so any exception from the data source leaves
            // withContext and reaches the caller of execute.
            payRepository.fetchNearbyMerchantList(param)
        }
}
