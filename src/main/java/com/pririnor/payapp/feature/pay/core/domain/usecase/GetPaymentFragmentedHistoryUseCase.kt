/*
 * Fetches the PaymentHistoryItem list for one representative ID and product order number. It runs
 * PayRemoteDataSource2.fetchFragmentedHistory on the IO dispatcher and returns the result
 * untouched.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.PaymentHistoryItem
import app.pay.remote.PayRemoteDataSource2

class GetPaymentFragmentedHistoryUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : SuspendExecutor<GetPaymentFragmentedHistoryUseCase.Param, List<PaymentHistoryItem>> {

    /**
     * Each Param field goes to the parameter of the same name. Unlike
     * GetPaymentBundledHistoryUseCase, this takes a non-null productOrderNo instead of a nullable
     * page key, and exceptions reach the caller through withContext.
     */
    override suspend fun execute(param: Param): List<PaymentHistoryItem> = withContext(dispatcherProvider.ioDispatcher) {
        payRepository.fetchFragmentedHistory(
            representativeId = param.representativeId,
            productOrderNo = param.productOrderNo,
            hasFollowingContextualAdsModule = param.hasFollowingContextualAdsModule
        )
    }

    data class Param(
        val representativeId: String,
        val productOrderNo: String,
        val hasFollowingContextualAdsModule: Boolean
    )
}
