/*
 * Callback that unregisters the handler's nfcReceiver from the LocalBroadcastManager for the
 * handler's context, so no further local broadcasts reach it.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal class StopNfcAction(
    private val handler: MstPaymentsDetailUiHandler,
) : () -> Unit {
    override fun invoke() {
        LocalBroadcastManager.getInstance(handler.context)
            .unregisterReceiver(handler.nfcReceiver)
    }
}
