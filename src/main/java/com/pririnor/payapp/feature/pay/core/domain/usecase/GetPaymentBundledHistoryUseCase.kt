/*
 * Loads the PaymentHistoryItem list for one representative ID. It passes the fields of a Param to
 * PayRemoteDataSource2.fetchBundledHistory and runs that call on the IO dispatcher from
 * DispatcherProvider.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.PaymentHistoryItem
import app.pay.remote.PayRemoteDataSource2

class GetPaymentBundledHistoryUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : SuspendExecutor<GetPaymentBundledHistoryUseCase.Param, List<PaymentHistoryItem>> {

    /**
     * withContext suspends the caller until the fetch ends on the IO dispatcher, then returns its
     * list or rethrows its exception, so callers need not switch threads themselves.
     */
    override suspend fun execute(param: Param): List<PaymentHistoryItem> = withContext(dispatcherProvider.ioDispatcher) {
        payRepository.fetchBundledHistory(
            representativeId = param.representativeId,
            nextPageKey = param.nextPageKey,
            hasFollowingContextualAdsModule = param.hasFollowingContextualAdsModule
        )
    }

    /**
     * nextPageKey may be null and is passed on unchanged, and no field is checked here.
     */
    data class Param(
        val representativeId: String,
        val nextPageKey: String?,
        val hasFollowingContextualAdsModule: Boolean
    )
}
