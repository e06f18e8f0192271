/*
 * Adapts the fragment's handleFeatureNavEvent into a plain function value, passing each navigation
 * event straight through to the fragment.
 */
package com.pririnor.payapp

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent

internal class PaymentFeatureNavHandler(
    private val fragment: PaymentFragment,
) : (FeatureNavEvent) -> Unit {
    override fun invoke(p0: FeatureNavEvent) {
        fragment.handleFeatureNavEvent(p0)
    }
}
