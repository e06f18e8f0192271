package com.pririnor.welritec.payments.mpm.ui.viewmodel

import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentRequest
import app.mpm.alipay.PaymentMethod

internal class ProceedPaymentCallback(
    private val viewModel: MpmPaymentViewModel,
    private val mpmPrePaymentRequest: MpmPrePaymentRequest,
    private val mpmPayment: PaymentMethod
) : () -> Unit {
    override fun invoke() {
        viewModel.startPaymentMethod(mpmPrePaymentRequest.payMethodValue, mpmPayment.paymentId)
        // Runs after startPaymentMethod, so the cancel callback stays set until the method has
        // started.
        viewModel.setCancelCallback(null)
    }
}
