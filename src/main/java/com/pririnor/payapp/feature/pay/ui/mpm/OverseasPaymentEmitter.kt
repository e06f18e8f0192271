/*
 * Sends an overseas payment payload's QR code to a_2.B with an UNKNOWN QR code type request, the
 * UNIONPAY partner type and the fragment's paymentCallback, then resets view model state.
 */
package com.pririnor.payapp.feature.pay.ui.mpm

import androidx.datastore.a_2
import com.pririnor.payapp.feature.pay.ui.mpm.validator.entity.MpmOverseasPaymentPayload
import com.pririnor.welritec.payments.mpm.overseas.WelriTecOverseasMpmPartnerType
import com.pririnor.welritec.payments.mpm.contract.WelriTecOverseasMpmQrCodeType
import kotlinx.coroutines.flow.FlowCollector
import overseas.request.OverseasQrCodeRequest

class OverseasPaymentEmitter<T>(
    private val fragment: MpmCameraFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val payload = value as MpmOverseasPaymentPayload
        // The payload's provider is not read, so every payload goes through this same call.
        a_2.B(
            payload.qrCode,
            OverseasQrCodeRequest(WelriTecOverseasMpmQrCodeType.UNKNOWN),
            WelriTecOverseasMpmPartnerType.UNIONPAY,
            fragment.paymentCallback,
        )
        fragment.viewModel.resetState()
    }
}
