/*
 * Returns the Boolean from PayRemoteDataSource2.fetchPointCardTooltipVisible unchanged, fetched on
 * the IO dispatcher.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.UseCase
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import app.pay.remote.PayRemoteDataSource2

class GetPointCardTooltipVisibleUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : UseCase<Boolean> {

    /**
     * No fallback value is given, so if the fetch throws, the caller gets the exception instead of
     * false.
     */
    override suspend fun execute(): Boolean = withContext(dispatcherProvider.ioDispatcher) {
        payRepository.fetchPointCardTooltipVisible()
    }
}
