package com.pririnor.payapp.feature.pay.core.domain.usecase

import app.di.factory.DispatcherProvider
import app.payment.model.PaymentWidgetCardDbRequest
import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.pay.core.data.PaymentWidgetCardStore
import javax.inject.Inject
import kotlinx.coroutines.withContext

class AddPayLocalSavedWidgetCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val calvoRiaRepository: PaymentWidgetCardStore,
) : UnitUseCase<PaymentWidgetCardDbRequest> {
    /**
     * Runs the store write on the IO dispatcher, keeping it off the caller's thread; the card is
     * written under param.appWidgetId, and whatever updateCard returns becomes this call's result.
     */
    override suspend fun execute(param: PaymentWidgetCardDbRequest) =
        withContext(dispatcherProvider.ioDispatcher) {
            calvoRiaRepository.updateCard(
                param.appWidgetId,
                param.paymentWidgetCard,
            )
        }
}
