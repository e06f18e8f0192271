/*
 * Hides the onboarding layout and reloads once the observer reports onboarding is no longer
 * needed.
 */
package com.pririnor.payapp.feature.stock.ui.home

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class OnBoardingVisibilityCollector(
    private val fragment: StockHomeFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A true value, or a layout already hidden, is ignored; this collector never shows the
        // layout.
        if (!value && fragment.binding.onBoardingLayout.isVisible) {
            fragment.hideOnboarding(reload = true)
        }
    }
}
