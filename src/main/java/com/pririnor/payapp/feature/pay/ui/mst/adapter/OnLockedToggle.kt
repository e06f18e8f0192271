/*
 * Selection-toggle callback for the locked state that passes the toggle value, plus the handler's
 * fragment, toast client, right-away info view, auth launcher, keypad and view model, into
 * RightAwayPaymentUtil.startPayment.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.feature.pay.ui.mst.MstUiModel
import com.pririnor.payapp.feature.pay.ui.util.RightAwayPaymentUtil

internal class OnLockedToggle(
    private val handler: MstPaymentsDetailUiHandler,
    private val mstUiState: MstUiModel.Locked,
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        with(handler) {
            // Each toggle builds new success and failure callbacks, and the success one keeps the
            // locked UI state this instance was created with.
            RightAwayPaymentUtil.startPayment(
                fragment = fragment,
                toastClient = dependencies.stackableToastClient,
                rightAwayView = binding.rightAwayInfoView,
                launcher = dependencies.authLauncher,
                isSelected = isSelected,
                initiator = viewModel,
                onSuccess = OnLockedSuccess(handler, mstUiState),
                onFailure = OnLockedFailure(handler),
                authKeypad = authKeypad,
            )
        }
    }
}
