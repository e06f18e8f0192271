/*
 * Shows or hides the right-away-pay frame for each status, but only once the view model's load
 * state is Ready.
 */
package com.pririnor.welritec.payments.mpm.ui

import android.view.View
import com.pririnor.welritec.payments.core.domain.entity.WelriTecPaymentsRightAwayPayStatus
import kotlinx.coroutines.flow.FlowCollector

internal class RightAwayPayStatusCollector<T>(
    private val handler: MpmUiHandler,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val status = value as WelriTecPaymentsRightAwayPayStatus
        if (handler.viewModel.loadStateFlow.value !is LoadState.Ready) return

        with(handler.viewBinder) {
            // The frame is visible only when the status is NULL, the checker reports availability
            // and the frame is clickable; if any one fails, for example a non-NULL status, it is
            // set to GONE.
            readyBinding().frameRightAwayPay.visibility = if (
                status == WelriTecPaymentsRightAwayPayStatus.NULL &&
                handler.rightAwayPayChecker.isAvailable() &&
                readyBinding().frameRightAwayPay.isClickable
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
