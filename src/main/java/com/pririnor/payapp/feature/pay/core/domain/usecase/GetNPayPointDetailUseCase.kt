/*
 * Loads the point detail through PayRemoteDataSource2.fetchPointDetail with no input, on the
 * injected IO dispatcher so that a main-thread caller only suspends.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import com.pririnor.payapp.core.support.UseCase
import com.pririnor.welritec.payments.core.domain.entity.PaymentsPointDetail
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetNPayPointDetailUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider, private val payRepository: PayRemoteDataSource2,
) : UseCase<PaymentsPointDetail> {
    override suspend fun execute(): PaymentsPointDetail = withContext(dispatcherProvider.ioDispatcher) {
        // The result is returned unmapped, and any failure propagates to the caller.
        payRepository.fetchPointDetail()
    }
}
