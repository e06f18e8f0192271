/*
 * Passes a selected payment tab state to the fragment's initTabOf and discards any result.
 */
package com.pririnor.payapp

import com.pririnor.payapp.feature.pay.ui.PaymentTabState

internal class OnTabSelected25(
    private val fragment: PaymentFragment
) {
    suspend operator fun invoke(state: PaymentTabState.Selected) {
        fragment.initTabOf(state)
    }
}
