/*
 * Runs a paged payment-history search through the remote data source on the IO dispatcher. The
 * caller packs its filters and page key into Param, and execute passes them on and returns the
 * PaymentHistoryState.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.pay.remote.PayRemoteDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.PaymentHistoryState

class SearchPaymentHistoryUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : SuspendExecutor<SearchPaymentHistoryUseCase.Param, PaymentHistoryState> {
    /**
     * Every field is nullable and is passed through without checks, so fetchPaymentHistory decides
     * what a null filter or page key means.
     */
    data class Param(
        val keyword: String?,
        val startDate: String?,
        val endDate: String?,
        val serviceCategory: String?,
        val status: String?,
        val nextPageKey: String?
    )

    override suspend fun execute(param: Param) = withContext(dispatcherProvider.ioDispatcher) {
        /**
         * The arguments are positional and all are String?, so a wrong order (say, startDate and
         * endDate swapped) still compiles.
         */
        payRepository.fetchPaymentHistory(
            param.keyword,
            param.startDate,
            param.endDate,
            param.serviceCategory,
            param.status,
            param.nextPageKey,
        )
    }
}
