/*
 * No-argument function object that passes a click through to the listener's onRetry.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.error

internal class NetworkErrorRetryAction(
    private val listener: BranoRelError.OnActionClickListener,
) : () -> Unit {
    override fun invoke() {
        listener.onRetry()
    }
}
