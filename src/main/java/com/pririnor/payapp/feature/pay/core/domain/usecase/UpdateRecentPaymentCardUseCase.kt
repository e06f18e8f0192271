/*
 * Records the last card used for payment in the in-memory payment watch repository. The caller
 * passes either a card id or the literal "point".
 */
package com.pririnor.payapp.feature.pay.core.domain.usecase

import com.pririnor.payapp.core.support.UnitUseCase
import com.pririnor.payapp.feature.pay.core.domain.entity.LastUsedNPayCard
import com.pririnor.payapp.feature.pay.core.support.PaymentWatchMemoryRepository
import app.di.factory.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UpdateRecentPaymentCardUseCase @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val paymentWatchMemoryRepository: PaymentWatchMemoryRepository
) : UnitUseCase<String> {
    override suspend fun execute(param: String) {
        withContext(dispatcherProvider.ioDispatcher) {
            // "point" saves the default card with no lookup; any other value is matched against
            // cid in the current card list.
            if (param != "point") {
                // Reads the StateFlow's current value once. If no card has this cid, nothing is
                // saved; if several do, the first one wins.
                paymentWatchMemoryRepository.cardStateFlow.value.getCardList().firstOrNull { it.cid == param }?.let {
                    paymentWatchMemoryRepository.saveLastUsedNPayCard(nPayCard = it.lastUsedCard)
                }
            } else {
                paymentWatchMemoryRepository.saveLastUsedNPayCard(LastUsedNPayCard.DEFAULT_CARD)
            }
        }
    }
}
