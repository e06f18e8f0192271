/*
 * Failure callback for the open banking agreement that turns off the button's loading state and
 * shows the common API error toast through the handler's stackable toast client.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.widget.CommonBottomGreenButton
import com.pririnor.payapp.feature.pay.ui.customview.OpenBankingAgreementView
import com.pririnor.welritec.common.toast.data.ToastData

internal class OpenBankingFailure(
    private val button: CommonBottomGreenButton,
    private val view: OpenBankingAgreementView,
    private val handler: MstPaymentsDetailUiHandler,
) :  () -> Unit {
    override fun invoke() {
        button.setLoading(false)
        // The callback receives no error value, so every failure shows the same message, resolved
        // from the agreement view's context.
        handler.dependencies.stackableToastClient.show(ToastData.Text(text = view.context.getString(R.string.api_common_error_toast_text)))
    }
}
