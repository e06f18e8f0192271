/*
 * Failure callback for signature registration. It stops the signature view's loading state and
 * shows the generic API error toast, whatever the throwable is.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.R
import com.pririnor.payapp.feature.pay.ui.customview.NPaySignatureView
import com.pririnor.welritec.common.toast.data.ToastData

/**
 * 서명에 실패 시 동작
 */
internal class SignatureErrorAction(
    private val view: NPaySignatureView,
    private val handler: NPayQrUiHandler
) : (Throwable) -> Unit {
    override
    fun invoke(e: Throwable) {
        view.setLoading(false)
        handler.host.stackableToastClient.show(
            ToastData.Text(view.context.getString(R.string.api_common_error_toast_text))
        )
    }
}
