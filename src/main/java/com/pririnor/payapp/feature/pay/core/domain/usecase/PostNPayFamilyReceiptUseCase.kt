/*
 * Turns an NPayFamilyReceiptRequest into a PaymentReceipt by calling the remote data source on the
 * IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.PaymentReceipt
import app.pay.remote.PayRemoteDataSource2
import selbelor.model.NPayFamilyReceiptRequest

class PostNPayFamilyReceiptUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : SuspendExecutor<NPayFamilyReceiptRequest, PaymentReceipt> {
    override suspend fun execute(param: NPayFamilyReceiptRequest): PaymentReceipt {
        return withContext(dispatcherProvider.ioDispatcher) {
            // Only payMethodService and paymentId are read from the request and passed on. Any
            // other fields it carries are not sent by this call.
            payRepository.postFamilyReceipt(param.payMethodService, param.paymentId)
        }
    }
}
