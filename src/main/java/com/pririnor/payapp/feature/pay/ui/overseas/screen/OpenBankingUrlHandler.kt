/*
 * Opens each URL it receives in the in-app browser, using the handler's context.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

class OpenBankingUrlHandler(private val handler: OverseasQrBarcodeUiHandler) :
    (String) -> Unit {
    override fun invoke(url: String) {
        handler.dependencies.inAppBrowser.open(handler.requireContext(), url)
    }
}
