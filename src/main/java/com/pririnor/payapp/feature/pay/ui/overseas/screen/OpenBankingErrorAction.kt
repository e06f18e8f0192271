/*
 * Failure callback for the open banking agreement that stops the button's loading state and shows
 * the common API error toast through the handler's stackable toast client.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.widget.CommonBottomGreenButton
import com.pririnor.welritec.common.toast.data.ToastData

class OpenBankingErrorAction(
    private val button: CommonBottomGreenButton,
    private val handler: OverseasQrBarcodeUiHandler,
) : () -> Unit {
    override fun invoke() {
        button.setLoading(false)
        val context = handler.requireContext()
        handler.toastComponent.stackableToastClient.show(
            ToastData.Text(context.getString(R.string.api_common_error_toast_text))
        )
    }
}
