/*
 * Gets one PaymentHistoryList for a page number and service channel by passing both Param fields
 * to PayRemoteDataSource2.fetchPaymentHistory on the IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.PaymentHistoryList
import app.pay.remote.PayRemoteDataSource2

class GetPaymentHistoryUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : SuspendExecutor<GetPaymentHistoryUseCase.Param, PaymentHistoryList> {

    override suspend fun execute(param: Param): PaymentHistoryList = withContext(dispatcherProvider.ioDispatcher) {
        payRepository.fetchPaymentHistory(
            page = param.page,
            serviceChannel = param.serviceChannel
        )
    }

    /**
     * page is passed on with no range check, so zero or negative values reach fetchPaymentHistory
     * as they are, and serviceChannel is passed unchanged too.
     */
    data class Param(
        val page: Int,
        val serviceChannel: String
    )
}
