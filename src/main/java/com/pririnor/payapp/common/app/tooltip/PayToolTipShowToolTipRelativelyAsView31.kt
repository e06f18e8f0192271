/*
 * Calls the container's onDismiss, then removes it from its parent when that parent is a
 * ViewGroup; otherwise only onDismiss runs.
 */
package com.pririnor.payapp.common.app.tooltip

import android.view.ViewGroup
import app.tooltip.PayPopupContainerView

class PayToolTipShowToolTipRelativelyAsView31(
    private val popupContainerView: PayPopupContainerView
) : () -> Unit {
    override operator fun invoke() {
        popupContainerView.onDismiss()
        popupContainerView.parent.let { it as? ViewGroup }?.removeView(popupContainerView)
    }
}
