/*
 * Immutable result of a phone-number check, pairing the check status with a
 * WelriTecPaymentsCryptoPublicKey.
 */
package app.payment.model

import com.pririnor.payapp.feature.pay.core.domain.entity.PhoneNumberCheckStatus
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoPublicKey

data class PhoneNumberCheckResult(
    val status: PhoneNumberCheckStatus,
    val newPublicKey: WelriTecPaymentsCryptoPublicKey,
) {
    companion object {
        /**
         * The Empty preset combines the EMPTY status with the key type's getEmpty() value, so
         * neither field is null.
         */
        val Empty = PhoneNumberCheckResult(
            status = PhoneNumberCheckStatus.EMPTY,
            newPublicKey = WelriTecPaymentsCryptoPublicKey.getEmpty(),
        )
    }
}
