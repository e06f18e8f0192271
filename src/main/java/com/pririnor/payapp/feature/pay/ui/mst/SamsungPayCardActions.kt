/*
 * Card actions for the fragment. Each action opens a URL in the in-app browser with reload enabled
 * and the fragment's referrer, then logs and sends a click code. Both actions call requireContext,
 * which throws if the fragment is not attached to a context.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import com.pririnor.payapp.feature.pay.ui.CardActionListener
import com.pririnor.payapp.feature.pay.ui.npay.PayWebPageRouter
import fh.AnalyticsHolder
import logging.Logger

class SamsungPayCardActions(private val fragment: MstFragment) : CardActionListener {

    override fun showManageCard() {
        val url = fragment.payWebPageRouter.urlBuilder.build(
            "pay",
            "pay-manage-card",
            "mobile/setting/card/info?backUrl=naverapp%3A%2F%2Fclosewindow"
        )
        fragment.inAppBrowser.open(fragment.requireContext(), url, shouldReload = true, referrer = fragment.browserReferrer)
        Logger.instance.log("Analytics.sendNClickEvent: " + "Mpayapp.pay/samsungpay.managecard")
        // With a null nClicksClient the send is skipped, but the log line above still runs.
        AnalyticsHolder.nClicksClient?.send("Mpayapp.pay/samsungpay.managecard")
    }

    override fun showAddCard() {
        val url = fragment.payWebPageRouter.getAddCardUrl(PayWebPageRouter.AddCardInflowPath.SAMSUNG_PAY)
        fragment.inAppBrowser.open(fragment.requireContext(), url, shouldReload = true, referrer = fragment.browserReferrer)
        Logger.instance.log("Analytics.sendNClickEvent: " + "Mpayapp.pay/samsungpay.addnewcard")
        AnalyticsHolder.nClicksClient?.send("Mpayapp.pay/samsungpay.addnewcard")
    }
}
