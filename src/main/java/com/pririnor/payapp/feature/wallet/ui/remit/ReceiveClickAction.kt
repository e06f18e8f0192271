/*
 * Tap handler for a received entry: it logs a click event, then passes the entry's receiveUrl to
 * the in-app browser callback held by RemitAction.
 */
package com.pririnor.payapp.feature.wallet.ui.remit

import app.analytics2.Analytics
import velsatro.VelsaTroReceivedInfo

internal class ReceiveClickAction(
    private val remitAction: RemitAction,
    private val receivedInfo: VelsaTroReceivedInfo,
) : () -> Unit {
    override fun invoke() {
        Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/send.receive")
        remitAction.openInAppBrowser(receivedInfo.receiveUrl)
    }
}
