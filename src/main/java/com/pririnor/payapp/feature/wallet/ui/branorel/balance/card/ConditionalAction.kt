/*
 * Function object that runs the wrapped lambda only when isDisabled is false.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel.balance.card

class ConditionalAction(private val isDisabled: Boolean, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        // When disabled, invoking does nothing.
        if (isDisabled) return
        action()
    }
}
