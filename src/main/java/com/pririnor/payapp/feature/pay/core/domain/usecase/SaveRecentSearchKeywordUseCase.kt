/*
 * Saves a recent search keyword through the remote data source, with no result for the caller.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import app.pay.remote.PayRemoteDataSource2
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class SaveRecentSearchKeywordUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : UnitUseCase<String> {
    override suspend fun execute(param: String) {
        // The save runs on the IO dispatcher, so callers may invoke execute from any coroutine
        // context.
        withContext(dispatcherProvider.ioDispatcher) {
            payRepository.saveRecentSearchKeyword(param)
        }
    }
}
