/*
 * Opens the right-away payment flow through RightAwayPaymentUtil when invoked. It passes the flag,
 * the info view and the collaborators taken from the handler. Finishing the flow finishes the
 * handler.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

import com.pririnor.payapp.feature.pay.ui.util.RightAwayPaymentUtil
import databinding.OverseasBinding

/**
 * The binding is fixed at construction, unlike handler.binding, which the other actions read at
 * call time.
 */
internal class RightAwayBooleanAction(
    private val binding: OverseasBinding,
    private val handler: OverseasQrBarcodeUiHandler,
) : (Boolean) -> Unit {
    /**
     * The launcher, view model, toast client and keypad are read from the handler on each call.
     */
    override fun invoke(toRightAway: Boolean) {
        val rightAwayView = binding.payRightAwayInfoView
        val authLauncher = handler.components.payAuthLauncher
        val viewModel = handler.viewModel
        val toastClient = handler.toast.toastClient
        val keypad = handler.keypad
        RightAwayPaymentUtil.show(
            fragment = handler.currentFragment,
            toastClient = toastClient,
            rightAwayView = rightAwayView,
            authLauncher = authLauncher,
            toRightAway = toRightAway,
            viewModel = viewModel,
            onFinished = { OverseasQrBarcodeUiHandler.finish(handler) },
            keypad = keypad,
        )
    }
}
