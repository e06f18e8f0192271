/*
 * Success callback for the open banking agreement. It stops the button's loading state and asks
 * the view model for a new QR code.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.common.app.widget.CommonBottomGreenButton

/**
 * 오픈뱅킹 동의 성공 시 동작
 */
internal class OpenBankingAgreementSuccessAction(
    private val button: CommonBottomGreenButton,
    private val handler: NPayQrUiHandler
) : () -> Unit {
    override
    fun invoke() {
        button.setLoading(false)
        handler.viewModel.requestQr(errorMessage = "오픈뱅킹 동의 성공. agreeOpenBanking().")
    }
}
