/*
 * Loads overseas merchant categories for a request from PayRemoteDataSource2, with the call moved
 * onto the IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase.overseas

import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.model.NPayOverseasMerchantCategoryRequest
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.OverseasMerchantCategory
import app.pay.remote.PayRemoteDataSource2

class GetOverseasMerchantCategoriesUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : SuspendExecutor<NPayOverseasMerchantCategoryRequest, List<OverseasMerchantCategory>> {
    /**
     * The request is passed on unchanged and the returned list is not filtered or sorted; the
     * result type is non-null, so callers need no null check.
     */
    override suspend fun execute(param: NPayOverseasMerchantCategoryRequest): List<OverseasMerchantCategory> = withContext(dispatcherProvider.ioDispatcher) {
        payRepository.fetchOverseasMerchantCategories(param)
    }
}
