/*
 * Returns a widget card count by fetching the count remotely on the provider's io dispatcher and
 * adding one to it.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.pay.remote.PayRemoteDataSource2
import com.pririnor.payapp.core.support.UseCase
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetWidgetCardCountUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payRepository: PayRemoteDataSource2
) : UseCase<Int> {
    override suspend fun execute(): Int {
        // The extra one is added to every fetched count, so a fetched 0 yields 1 and a fetched 3
        // yields 4.
        val addOneCardNpayWidget = 1
        return withContext(dispatcherProvider.ioDispatcher) {
            val cardCount = payRepository.fetchWidgetCardCount()
            cardCount + addOneCardNpayWidget
        }
    }
}
