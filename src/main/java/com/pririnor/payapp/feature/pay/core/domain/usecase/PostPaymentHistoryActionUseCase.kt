/*
 * Sends a payment-history action, built from a URL and a payload, to PayRemoteDataSource2 on the
 * I/O dispatcher and returns the resulting PaymentHistoryActionDisplayInfo. Callers wrap both
 * strings in Param before calling execute.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.PaymentHistoryActionDisplayInfo
import app.pay.remote.PayRemoteDataSource2

class PostPaymentHistoryActionUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : SuspendExecutor<PostPaymentHistoryActionUseCase.Param, PaymentHistoryActionDisplayInfo> {

    override suspend fun execute(
        param: Param
    ): PaymentHistoryActionDisplayInfo =
        withContext(dispatcherProvider.ioDispatcher) {
            payRepository.postPaymentHistoryAction(param.urlText, param.payloadText)
        }

    /**
     * Both constructor fields are private, so urlText and payloadText are the only public way to
     * read them; equality and copy still use both fields.
     */
    data class Param(
        private val url: String,
        private val payload: String
    ) {
        val urlText: String
            get() = url

        val payloadText: String
            get() = payload
    }
}
