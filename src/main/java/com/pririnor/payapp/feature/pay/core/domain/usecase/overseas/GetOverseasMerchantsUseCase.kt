/*
 * Loads overseas merchants for a request from PayRemoteDataSource2, moving the call onto the IO
 * dispatcher in the same way as the category lookup.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantRequest
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.OverseasMerchant
import app.pay.remote.PayRemoteDataSource2

class GetOverseasMerchantsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : SuspendExecutor<NPayOverseasMerchantRequest, List<OverseasMerchant>> {
    /**
     * The request is forwarded unchanged and the list comes back as given, with a non-null result
     * type.
     */
    override suspend fun execute(param: NPayOverseasMerchantRequest): List<OverseasMerchant> = withContext(dispatcherProvider.ioDispatcher) {
        payRepository.fetchOverseasMerchants(param)
    }
}
