/*
 * Stateless singleton callback whose invocation does nothing and changes no state.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

internal object EmptyTooltipAction2 : () -> Unit {
    override fun invoke() {

    }
}
