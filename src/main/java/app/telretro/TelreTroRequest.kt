/*
 * Models the payment contract's input: a reserve-id request, a QR-code request with an optional
 * provider and a required partner type, or an empty request.
 */
package app.telretro

import com.pririnor.welritec.payments.mpm.overseas.OverseasMpmQrProvider
import com.pririnor.welritec.payments.mpm.overseas.WelriTecOverseasMpmPartnerType

sealed class TelreTroRequest {
    data class NPayRequest(
        val reserveId: String
    ) : TelreTroRequest()
    data class SelbeLorRequest(
        val qrCode: String,
        val qrProviderType: OverseasMpmQrProvider?,
        val partnerType: WelriTecOverseasMpmPartnerType
    ) : TelreTroRequest()
    object EmptyPayRequest : TelreTroRequest()
}
