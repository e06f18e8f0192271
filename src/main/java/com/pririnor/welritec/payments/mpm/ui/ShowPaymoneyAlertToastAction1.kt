/*
 * Click handler that opens the pay code state's linkUrl through the handler's web navigator, using
 * the current fragment's context.
 */
package com.pririnor.welritec.payments.mpm.ui

import android.view.View
import paycode.PayCodeUiState

internal class ShowPaymoneyAlertToastAction1(private val handler: MpmUiHandler, private val nPayPoint: PayCodeUiState) : (View) -> Unit {
    override fun invoke(view: View) {
        handler.webNavigator.open(handler.currentFragment.requireContext(), this.nPayPoint.linkUrl)
    }
}
