/*
 * Reads a locally saved widget card from PaymentWidgetCardStore, switching to the IO dispatcher
 * and passing the Int argument straight to getCard.
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.payment.model.PaymentWidgetCard
import com.pririnor.payapp.core.support.SuspendExecutor
import com.pririnor.payapp.feature.pay.core.data.PaymentWidgetCardStore
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetPayLocalSavedWidgetCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val calvoRiaRepository: PaymentWidgetCardStore,
) : SuspendExecutor<Int, PaymentWidgetCard?> {

    /**
     * The Int is not checked here, and whatever getCard returns, null included, reaches the caller
     * unchanged, so callers must handle a missing card.
     */
    override suspend fun execute(param: Int): PaymentWidgetCard? =
        withContext(dispatcherProvider.ioDispatcher) {
            calvoRiaRepository.getCard(param)
        }
}
