/*
 * Wraps a callback as a function object whose invoke runs it unchanged.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome.card

class NoRippleClickAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
