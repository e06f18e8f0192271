/*
 * Sends a fixed open-chat click event, then opens the URL carried by the given open-talk info in
 * the fragment's web view, using the fragment's context.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import app.analytics2.Analytics
import com.pririnor.payapp.feature.stock.core.domain.entity.OpenTalkInfo
import logging.Logger

class OpenTalkClickAction(private val fragment: StockHomeMyFragment) : (OpenTalkInfo) -> Unit {
    override fun invoke(openTalkInfo: OpenTalkInfo) {
        val nclickCode = "Mpayapp.stock/stockhome.openchat"
        Logger.log("Analytics.sendNClickEvent: $nclickCode")
        Analytics.sendSimpleNClickEvent(nclickCode)
        fragment.webViewLauncher.open(
            fragment.requireContext(),
            openTalkInfo.url
        )
    }
}
