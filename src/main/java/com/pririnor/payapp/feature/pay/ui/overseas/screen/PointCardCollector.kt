/*
 * Shows each emitted point card state through the fragment's child fragment manager. This is
 * skipped when the binding or the view is null.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import pointcard.PointCardState
import kotlinx.coroutines.flow.FlowCollector

class PointCardCollector(
    private val handler: OverseasQrBarcodeUiHandler,
) : FlowCollector<PointCardState> {
    override suspend fun emit(value: PointCardState) {
        handler.binding?.pointCardView?.show(handler.currentFragment.childFragmentManager, value)
    }
}
