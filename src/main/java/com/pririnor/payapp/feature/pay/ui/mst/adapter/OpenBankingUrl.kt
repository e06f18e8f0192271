/*
 * Link callback that opens the given URL in the in-app browser from the handler's dependencies,
 * using the agreement view's context.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.feature.pay.ui.customview.OpenBankingAgreementView

internal class OpenBankingUrl(
    private val handler: MstPaymentsDetailUiHandler,
    private val view: OpenBankingAgreementView,
) : (String) -> Unit {
    override fun invoke(url: String) {
        handler.dependencies.inAppBrowser.open(view.context, url)
    }
}
