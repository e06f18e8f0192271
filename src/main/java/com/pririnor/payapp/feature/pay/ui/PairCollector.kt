/*
 * Updates the card view from (country, card) pairs: it ignores unknown countries, shows the empty
 * card and account list for overseas ones, and shows the given card for domestic ones.
 */
package com.pririnor.payapp.feature.pay.ui

import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCardDetail
import country.Country
import kotlinx.coroutines.flow.FlowCollector

class PairCollector<T>(private val handler: PaymentUiHandler) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // If the value is not a Pair, this unchecked cast throws ClassCastException.
        val (country, card) = value as Pair<Country, NPayCardDetail>
        if (country == Country.Unknown) return

        if (!country.isDomestic) {
            handler.binding.cardView.setCard(NPayCardDetail.EMPTY_CARD)
            handler.binding.cardView.setAccountList(handler.paymentInMemoryRepository.accountsFlow.value)
        } else {
            handler.binding.cardView.setCard(card)
            // A domestic country with the empty card also gets the account list; a real card does
            // not.
            if (card == NPayCardDetail.EMPTY_CARD) {
                handler.binding.cardView.setAccountList(handler.paymentInMemoryRepository.accountsFlow.value)
            }
        }
    }
}
