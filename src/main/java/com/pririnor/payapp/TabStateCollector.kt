/*
 * Passes each selected payment tab state straight to the fragment's initTabOf, with no filtering.
 */
package com.pririnor.payapp

import com.pririnor.payapp.feature.pay.ui.PaymentTabState

class TabStateCollector(
    private val fragment: PaymentFragment
) : suspend (PaymentTabState.Selected) -> Unit {

    override suspend fun invoke(value: PaymentTabState.Selected) {
        fragment.initTabOf(value)
    }
}
