/*
 * Callback that has no effect when invoked, kept as a stateless singleton.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

internal object EmptyTooltipAction1 : () -> Unit {
    override fun invoke() {

    }
}
