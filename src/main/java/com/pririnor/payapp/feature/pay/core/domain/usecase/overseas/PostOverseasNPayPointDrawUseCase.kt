package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource
import com.pririnor.payapp.feature.pay.core.data.model.NPayPointDrawRequest
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.NPayPointDrawResult

class PostOverseasNPayPointDrawUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PaymentRemoteDataSource
): SuspendExecutor<NPayPointDrawRequest, NPayPointDrawResult> {
    override suspend fun execute(param: NPayPointDrawRequest): NPayPointDrawResult {
        // Only paymentId is read from the request. The call runs on the IO dispatcher, and errors
        // propagate to the caller uncaught.
        return withContext(dispatcherProvider.ioDispatcher) {
            payRepository.postNPayPointDraw(param.paymentId)
        }
    }
}
