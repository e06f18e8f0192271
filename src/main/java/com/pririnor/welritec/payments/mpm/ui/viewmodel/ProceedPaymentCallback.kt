package com.pririnor.welritec.payments.mpm.ui.viewmodel

import com.pririnor.welritec.payments.mpm.data.model.MpmPrePaymentRequest
import app.mpm.alipay.PaymentMethod

internal class ProceedPaymentCallback(
    private val viewModel: MpmPaymentViewModel,
    private val mpmPrePaymentRequest: MpmPrePaymentRequest,
    private val mpmPayment: PaymentMethod
) : () -> Unit {
    override fun invoke() {
        viewModel.launchReceipt(mpmPrePaymentRequest.payMethod, mpmPayment.paymentId)
        // Runs after launchReceipt, so the cancel callback stays set until the receipt request has
        // started.
        viewModel.setCancelCallback(null)
    }
}
