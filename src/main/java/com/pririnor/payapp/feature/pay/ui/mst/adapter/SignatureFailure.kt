/*
 * Failure callback for card signing that turns off the signature view's loading state and shows
 * the common API error toast.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.R
import com.pririnor.payapp.feature.pay.ui.customview.NPaySignatureView
import com.pririnor.welritec.common.toast.data.ToastData

internal class SignatureFailure(
    private val view: NPaySignatureView,
    private val handler: MstPaymentsDetailUiHandler,
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        view.setLoading(false)
        // The throwable is ignored, so every failure shows the same generic message.
        handler.dependencies.stackableToastClient.show(ToastData.Text(text = view.context.getString(R.string.api_common_error_toast_text)))
    }
}
