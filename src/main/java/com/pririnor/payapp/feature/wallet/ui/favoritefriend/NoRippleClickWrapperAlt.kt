/*
 * Wraps a click callback as a () -> Unit that passes each call straight to it.
 */
package com.pririnor.payapp.feature.wallet.ui.favoritefriend

class NoRippleClickWrapperAlt(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        handleClick()
    }

    private fun handleClick() {
        onClick()
    }
}
