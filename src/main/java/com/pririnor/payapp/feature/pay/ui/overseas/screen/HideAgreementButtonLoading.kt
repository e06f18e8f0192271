/*
 * Turns off the agree button's loading state, then reports to the handler that the agreement
 * succeeded.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import com.pririnor.payapp.common.app.widget.CommonBottomGreenButton

internal class HideAgreementButtonLoading(
    private val button: CommonBottomGreenButton,
    private val handler: OverseasQrBarcodeUiHandler
) : () -> Unit {

    override fun invoke() {
        button.setLoading(false)
        handler.onAgreementSucceeded()
    }
}
