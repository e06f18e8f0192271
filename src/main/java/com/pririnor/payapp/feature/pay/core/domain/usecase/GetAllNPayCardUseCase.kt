/*
 * Fetches the NPay card list for a given request from the pay remote data source, switching to the
 * IO dispatcher for the call. Unlike the no-argument use cases, it implements SuspendExecutor, so
 * callers pass the request to execute.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.SuspendExecutor
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.payment.model.GetNPayCardListRequest
import app.payment.model.NPayCardList
import app.pay.remote.PayRemoteDataSource2

class GetAllNPayCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
): SuspendExecutor<GetNPayCardListRequest, NPayCardList> {

    /**
     * The request reaches fetchAllNPayCards exactly as given, with no validation or defaults
     * applied here.
     */
    override suspend fun execute(param: GetNPayCardListRequest): NPayCardList {
        // The card list from the data source becomes execute's return value once withContext
        // resumes on the caller's context.
        return withContext(dispatcherProvider.ioDispatcher) {
            payRepository.fetchAllNPayCards(param)
        }
    }
}
