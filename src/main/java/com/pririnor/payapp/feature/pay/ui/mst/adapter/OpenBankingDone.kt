/*
 * Success callback for the open banking agreement that turns off the button's loading state and
 * then logs the result through the handler's view model.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.common.app.widget.CommonBottomGreenButton

internal class OpenBankingDone(
    private val button: CommonBottomGreenButton,
    private val handler: MstPaymentsDetailUiHandler,
) : () -> Unit {
    override fun invoke() {
        button.setLoading(false)
        handler.viewModel.log(description = "오픈뱅킹 동의 성공. agreeOpenBanking().")
    }
}
