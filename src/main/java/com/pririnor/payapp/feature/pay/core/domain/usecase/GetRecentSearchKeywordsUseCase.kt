/*
 * Loads recent search keywords from the remote data source on the provider's io dispatcher and
 * returns the list as received, with no filtering or reordering done here.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import com.pririnor.payapp.core.support.UseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetRecentSearchKeywordsUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : UseCase<List<String>> {
    override suspend fun execute(): List<String> {
        return withContext(dispatcherProvider.ioDispatcher) {
            payRepository.fetchRecentSearchKeywords()
        }
    }
}
