/*
 * Records a credit card choice: it saves a preferences id for the card's position, selects the
 * card, stores the stack, requests a pay code update, then logs and reports the choice.
 */
package com.pririnor.payapp.feature.pay.ui.mst.screen

import analytics.AnalyticsHolder
import com.pririnor.payapp.feature.pay.core.domain.entity.Card
import com.pririnor.payapp.feature.pay.ui.mst.MstViewModel
import logging.Logger

/** Selects a credit card from the card list and stores its position. */
internal class CardSelectedLambda(
    private val handler: MstCardListUiHandler,
    private val viewModel: MstViewModel,
) : (Int, List<Card>, Card) -> Unit
{
    override fun invoke(index: Int, stack: List<Card>, card: Card) {
        // The saved id comes from the position index through the view model, not from the card.id
        // used below.
        handler.paymentPreferencesRepository.savePreviousId(viewModel.getPaymentPreferencesId(index))
        viewModel.selectCardId(card.id)
        viewModel.cardStack.value = stack
        viewModel.onAction(MstScreenAction.UpdatePayCode)
        viewModel.sendSelectCardLog(
            card = card,
            message = "\uce74\ub4dc \ubaa9\ub85d\uc5d0\uc11c \uc2e0\uc6a9\uce74\ub4dc \uc120\ud0dd",
        )
        Logger.debug("Analytics.sendNClickEvent: " + "Mpayapp.pay/samsungpay.selectcard")
        // Same click event as a point-card choice, and skipped if no client is set.
        AnalyticsHolder.nClickClient?.send("Mpayapp.pay/samsungpay.selectcard")
    }
}
