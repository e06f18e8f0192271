/*
 * Wraps the fragment's isEffectiveNavEvent check as a function value, so each navigation event is
 * judged by the fragment.
 */
package com.pririnor.payapp

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent

internal class PaymentFeatureNavPredicate(
    private val fragment: PaymentFragment,
) : (FeatureNavEvent) -> Boolean {
    override fun invoke(p1: FeatureNavEvent): Boolean =
        fragment.isEffectiveNavEvent(p1)
}
