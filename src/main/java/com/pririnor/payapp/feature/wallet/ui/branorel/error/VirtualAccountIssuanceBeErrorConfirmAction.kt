/*
 * No-argument function object that passes a click through to the listener's onConfirm.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.error

internal class VirtualAccountIssuanceBeErrorConfirmAction(
    private val listener: BranoRelError.OnActionClickListener,
) : () -> Unit {
    override fun invoke() {
        listener.onConfirm()
    }
}
