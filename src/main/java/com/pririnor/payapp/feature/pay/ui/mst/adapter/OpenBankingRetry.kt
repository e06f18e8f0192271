/*
 * View click callback that ignores the clicked view and sends a Retry action to the handler's view
 * model.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import android.view.View
import com.pririnor.payapp.feature.pay.ui.mst.screen.MstScreenAction

internal class OpenBankingRetry(private val handler: MstPaymentsDetailUiHandler) : (View) -> Unit {
    override fun invoke(v: View) {
        handler.viewModel.onScreenAction(MstScreenAction.Retry)
    }
}
