/*
 * Function object run when the point card is chosen: it saves null as the selected card, sets the
 * payment type to "point", stores the stack, switches the UI to Loading, then tracks the choice
 * and sends the same click code as a credit card choice.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import analytics.AnalyticsHolder
import com.pririnor.payapp.feature.pay.core.domain.entity.Card
import com.pririnor.payapp.feature.pay.ui.npay.NPayUiState
import com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel
import logging.Logger

private class PointCardSelectHandler(
    private val handler: NPayCardListUiHandler,
    private val viewModel: NPayViewModel,
) : (List<Card>) -> Unit {
    override fun invoke(stack: List<Card>) {
        // selectedCard is inferred as Nothing?, so the value saved is always null.
        val selectedCard = null
        handler.paymentPreferencesRepository.saveSelectedCard(selectedCard)
        viewModel.setPaymentType("point")
        viewModel.setCardList(stack)
        viewModel.setUiState(NPayUiState.Loading)

        viewModel.trackCardSelection(
            selectedPayment = null,
            kind = "카드 목록에서 포인트카드 선택",
        )

        val clickCode = "Mpayapp.pay/naverpay.selectcard"
        Logger.instance.log("Analytics.sendNClickEvent: $clickCode")
        AnalyticsHolder.nClickLogger?.sendClick(clickCode)
    }
}
