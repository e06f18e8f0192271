/*
 * Click handler that ignores the clicked view and calls the view model's
 * onPaymoneyAlertToastClick.
 */
package com.pririnor.welritec.payments.mpm.ui

import android.view.View

internal class ShowPaymoneyAlertToastAction4(private val handler: MpmUiHandler) : (View) -> Unit {
    override fun invoke(view: View) {
        handler.viewModel.onPaymoneyAlertToastClick()
    }
}
