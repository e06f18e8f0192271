/*
 * Function object run when a credit card in the stack is chosen: it saves the card, sets the
 * payment type from the card's id, stores the stack, switches the UI to Loading, then records
 * tracking and a click event.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import analytics.AnalyticsHolder
import com.pririnor.payapp.feature.pay.core.domain.entity.Card
import com.pririnor.payapp.feature.pay.ui.npay.NPayUiState
import com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel
import logging.Logger

private class CardSelectHandler(
    private val handler: NPayCardListUiHandler,
    private val viewModel: NPayViewModel,
) : (Int, List<Card>, Card) -> Unit {
    override fun invoke(position: Int, stack: List<Card>, card: Card) {
        // The saved card, the payment type and the tracking
        // all use the card argument.
        val selectedCard = card
        handler.paymentPreferencesRepository.saveSelectedCard(selectedCard)
        viewModel.setPaymentType(card.id)
        viewModel.setCardList(stack)
        viewModel.setUiState(NPayUiState.Loading)

        viewModel.trackCardSelection(
            selectedPayment = card,
            kind = "카드 목록에서 신용카드 선택",
        )

        val clickCode = "Mpayapp.pay/naverpay.selectcard"
        Logger.instance.log("Analytics.sendNClickEvent: $clickCode")
        // The click is sent only when nClickLogger is set, while the log line above is written
        // either way.
        AnalyticsHolder.nClickLogger?.sendClick(clickCode)
    }
}
