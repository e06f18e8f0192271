/*
 * Clears recent search keywords through the remote data source with no input, and runs the call on
 * the IO dispatcher instead of the caller's thread.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import com.pririnor.payapp.core.support.SimpleCompletableUseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ClearRecentSearchKeywordsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : SimpleCompletableUseCase {
    override suspend fun execute() {
        // Returns Unit once the call completes and discards any value it yields.
        withContext(dispatcherProvider.ioDispatcher) {
            payRepository.clearRecentSearchKeywords()
        }
    }
}
