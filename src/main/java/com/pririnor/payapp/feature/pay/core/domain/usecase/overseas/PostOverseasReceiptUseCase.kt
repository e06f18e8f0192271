/*
 * Requests a payment receipt from the remote data source using the partner, country code and
 * payment ID from a ReceiptRequest, and returns the PaymentReceipt; the request runs on the IO
 * dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.PaymentRemoteDataSource
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.PaymentReceipt
import selbelor.model.ReceiptRequest

class PostOverseasReceiptUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payOverseasRepository: PaymentRemoteDataSource
) : SuspendExecutor<ReceiptRequest, PaymentReceipt> {
    /**
     * Only partner, countryCode and paymentId are read from param, and errors from the remote call
     * reach the caller uncaught.
     */
    override suspend fun execute(param: ReceiptRequest): PaymentReceipt {
        return withContext(dispatcherProvider.ioDispatcher) {
            // Named arguments tie each request field to its parameter of the same name.
            payOverseasRepository.postOverseasReceipt(
                partner = param.partner,
                countryCode = param.countryCode,
                paymentId = param.paymentId
            )
        }
    }
}
