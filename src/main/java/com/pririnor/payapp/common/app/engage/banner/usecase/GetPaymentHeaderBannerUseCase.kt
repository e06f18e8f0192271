/*
 * Loads the payment header banner from the engage repository, with no input. The repository call
 * is switched onto the I/O dispatcher.
 */
package com.pririnor.payapp.common.app.engage.banner.usecase

import com.pririnor.payapp.common.app.engage.data.EngageRepository
import com.pririnor.welritec.core.support.SuspendResultTask
import app.di.factory.DispatcherProvider
import kotlinx.coroutines.withContext
import app.payment.header.PaymentHeaderBannerModel

class GetPaymentHeaderBannerUseCase @javax.inject.Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val engageRepository: EngageRepository
) : SuspendResultTask<PaymentHeaderBannerModel> {

    /**
     * Suspends the caller until the repository returns. Any exception from the repository
     * propagates unchanged.
     */
    override suspend fun execute(): PaymentHeaderBannerModel = withContext(
        dispatcherProvider.ioDispatcher
    ) {
        engageRepository.getPaymentHeaderBanner()
    }
}
