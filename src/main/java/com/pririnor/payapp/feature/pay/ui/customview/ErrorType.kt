/*
 * Models the states an error view can show, each pairing a string resource with a retry callback;
 * ApiError and NetworkError take the callback from the caller, while Init and ApiCallRetrying use
 * a no-op.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import androidx.annotation.StringRes
import android.view.View
import com.pririnor.payapp.feature.pay.ui.R

sealed class ErrorType(
    @StringRes val stringRes: Int,
    val retryAction: (View) -> Unit
) {

    data object Init : ErrorType(
        stringRes = 0x0,
        retryAction = {}
    )

    data class ApiError(val onClickRetry: (View) -> Unit) : ErrorType(
        stringRes = R.string.pay_api_error,
        retryAction = onClickRetry
    )

    data class NetworkError(val onClickRetry: (View) -> Unit) : ErrorType(
        stringRes = R.string.pay_network_error,
        retryAction = onClickRetry
    )

    data object ApiCallRetrying : ErrorType(
        stringRes = R.string.pay_api_call_retrying,
        retryAction = {}
    )
}
