/*
 * Logs the title click event, then opens the received remit list; invoke simply delegates to
 * onClick.
 */
package com.pririnor.payapp.feature.wallet.ui.remit

import app.analytics2.Analytics

internal class TitleClickAction(
    private val remitAction: RemitAction,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }

    fun onClick() {
        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/send.title")
        remitAction.openRemitReceivedList()
    }
}
