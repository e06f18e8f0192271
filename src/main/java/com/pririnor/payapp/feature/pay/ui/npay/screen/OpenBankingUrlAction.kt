/*
 * Opens the given agreement URL with the host's web navigator, using the agreement view's context.
 * The URL is passed through unchanged.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.feature.pay.ui.customview.OpenBankingAgreementView

/**
 * 오픈뱅킹 동의 웹뷰 URL 로딩
 */
internal class OpenBankingUrlAction(
    private val handler: NPayQrUiHandler,
    private val view: OpenBankingAgreementView
) : (String) -> Unit {
    override
    fun invoke(url: String) {
        handler.host.webNavigator.open(view.context, url)
    }
}
