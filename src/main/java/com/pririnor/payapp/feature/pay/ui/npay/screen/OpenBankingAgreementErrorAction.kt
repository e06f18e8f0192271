/*
 * Failure callback for the open banking agreement. It stops the button's loading state so the
 * button can be pressed again, then shows the app's generic API error toast through the host's
 * toast client.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.widget.CommonBottomGreenButton
import com.pririnor.payapp.feature.pay.ui.customview.OpenBankingAgreementView
import com.pririnor.welritec.common.toast.data.ToastData

/**
 * 오픈뱅킹 동의 실패 시 동작
 */
internal class OpenBankingAgreementErrorAction(
    private val button: CommonBottomGreenButton,
    private val view: OpenBankingAgreementView,
    private val handler: NPayQrUiHandler
) : () -> Unit {
    override
    fun invoke() {
        button.setLoading(false)
        handler.host.stackableToastClient.show(
            ToastData.Text(view.context.getString(R.string.api_common_error_toast_text))
        )
    }
}
