/*
 * Restarts payment for the given id, reading partner and country from the view model at call time.
 */
package com.pririnor.payapp.feature.pay.ui.overseas.screen

internal class OnErrorPaymentAction(private val handler: OverseasQrBarcodeUiHandler) : (String) -> Unit {
    override fun invoke(paymentId: String) {
        val viewModel = handler.viewModel
        viewModel.startPayment(
            viewModel.currentInfo().partner,
            viewModel.currentCountry(),
            paymentId,
        )
    }
}
