/*
 * Callback that clears the button's loading state and then tells the handler the open banking
 * agreement is complete.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import com.pririnor.payapp.common.app.widget.CommonBottomGreenButton

class OpenBankingDismissAction(
    private val button: CommonBottomGreenButton,
    private val handler: OverseasQrBarcodeUiHandler,
) : () -> Unit {
    override fun invoke() {
        button.setLoading(false)
        OverseasQrBarcodeUiHandler.onOpenBankingAgreementCompleted(handler)
    }
}
