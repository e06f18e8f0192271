/*
 * Forwards a selected payment tab state to the fragment's initTabOf and returns its result.
 */
package com.pririnor.payapp

import com.pririnor.payapp.feature.pay.ui.PaymentTabState

internal class OnTabSelected18(
    private val fragment: PaymentFragment
) {
    suspend operator fun invoke(state: PaymentTabState.Selected) = fragment.initTabOf(state)

}
