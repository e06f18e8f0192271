/*
 * Failure callback for the service terms agreement. It stops the view's loading state and shows
 * the generic API error toast. The throwable is not inspected, so every failure gets the same
 * message.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import com.pririnor.payapp.R
import com.pririnor.payapp.feature.pay.ui.customview.NPayAgreementView
import com.pririnor.welritec.common.toast.data.ToastData

/**
 * 약관 동의 실패 시 동작
 */
internal class ServiceAgreementErrorAction(
    private val view: NPayAgreementView,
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
