/*
 * No-argument function object that passes a click straight to the listener's onConfirm.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.error

internal class VirtualAccountIssuanceErrorConfirmAction(
    private val listener: BranoRelError.OnActionClickListener,
) : () -> Unit {
    override fun invoke() {
        listener.onConfirm()
    }
}
