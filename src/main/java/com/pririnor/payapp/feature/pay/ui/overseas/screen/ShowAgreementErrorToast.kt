/*
 * Turns off the agree button's loading state, then shows the common API error message as a text
 * toast through the handler's stackable toast client. requireContext throws if the handler has no
 * context.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.widget.CommonBottomGreenButton
import com.pririnor.welritec.common.toast.data.ToastData

internal class ShowAgreementErrorToast(
    private val button: CommonBottomGreenButton,
    private val handler: OverseasQrBarcodeUiHandler
) : () -> Unit {

    override fun invoke() {
        button.setLoading(false)

        val context = handler.requireContext()
        val toastClient = handler.toastHost.stackableToastClient

        val text = context.getString(R.string.api_common_error_toast_text)
        val toastData = ToastData.Text(text)

        toastClient.show(toastData)
    }
}
