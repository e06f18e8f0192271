/*
 * Forwards a Boolean to the remote data source's conditional clearing of recent search keywords,
 * and runs that call on the IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import com.pririnor.payapp.core.support.UnitUseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ClearRecentSearchKeywordsIfDifferentUserUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2,
) : UnitUseCase<Boolean> {
    override suspend fun execute(param: Boolean) {
        // This is a block body, so anything the call returns is dropped and execute returns Unit.
        withContext(dispatcherProvider.ioDispatcher) {
            payRepository.clearRecentSearchKeywordsIfDifferentUser(param)
        }
    }
}
