/*
 * Bundles partner, country, payment auth result and a nullable autoCharge, which may be absent,
 * for a QR code request.
 */
package selbelor.model

import com.pririnor.payapp.feature.pay.core.data.model.AutoCharge
import country.Country
import welritec.payments.model.WelriTecPaymentAuthResult

data class SelbeLorQrCodeRequest(
    val partner: String,
    val autoCharge: AutoCharge?,
    val country: Country,
    val authResult: WelriTecPaymentAuthResult,
)
