/*
 * Records a point-card choice from the card list: it selects the fixed "point" id, stores the
 * stack, requests a pay code update, then logs and reports the choice.
 */
package com.pririnor.payapp.feature.pay.ui.mst.screen

import analytics.AnalyticsHolder
import com.pririnor.payapp.feature.pay.core.domain.entity.Card
import com.pririnor.payapp.feature.pay.ui.mst.MstViewModel
import logging.Logger

/** Selects the point card from the card list. */
internal class CardListLoadedLambda(
    private val viewModel: MstViewModel,
) : (List<Card>) -> Unit
{
    override fun invoke(stack: List<Card>) {
        viewModel.selectCardId("point")
        viewModel.cardStack.value = stack
        viewModel.onAction(MstScreenAction.UpdatePayCode)
        // Unlike a credit card choice, no card object is passed here.
        viewModel.sendSelectCardLog(
            card = null,
            message = "\uce74\ub4dc \ubaa9\ub85d\uc5d0\uc11c \ud3ec\uc778\ud2b8\uce74\ub4dc \uc120\ud0dd",
        )
        Logger.debug("Analytics.sendNClickEvent: " + "Mpayapp.pay/samsungpay.selectcard")
        // Skipped if no click client is set, while the debug line above still logs.
        AnalyticsHolder.nClickClient?.send("Mpayapp.pay/samsungpay.selectcard")
    }
}
