/*
 * Logs a sheet-expanded event on the fragment's payment view model, then marks the sheet as
 * expanded there.
 */
package com.pririnor.payapp

import com.pririnor.payapp.feature.pay.ui.PaymentTabState

internal class SheetExpandedHandler(
    private val fragment: PaymentFragment
) {
    suspend operator fun invoke(state: PaymentTabState.Selected) = with(fragment.paymentViewModel) {
        logEvent("ExpandableBottomSheetStateExpanded")
        setSheetExpanded(true)
    }
}
