/*
 * Deletes a recent search keyword through the remote data source on the IO dispatcher, then
 * returns the List<String> that the call produces.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import com.pririnor.payapp.core.support.SuspendExecutor
import javax.inject.Inject
import kotlinx.coroutines.withContext

class DeleteRecentSearchKeywordUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : SuspendExecutor<String, List<String>> {
    /**
     * This is an expression body, so the list the data source returns becomes the result, and any
     * exception thrown inside withContext reaches the caller.
     */
    override suspend fun execute(param: String) = withContext(dispatcherProvider.ioDispatcher) {
        payRepository.deleteRecentSearchKeyword(param)
    }
}
