/*
 * Translates a silent phone number check response into a PhoneNumberCheckResult. Success wins over
 * any failCode, three known failCode strings each get their own status, and anything else becomes
 * UNKNOWN. Only PUBLIC_KEY_EXPIRED carries a decoded public key; every other branch uses the empty
 * key.
 */
package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.PhoneNumberCheckResult
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import com.pririnor.payapp.core.extension.json
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.SilentPhoneNumberCheckResultModel
import com.pririnor.payapp.feature.pay.core.domain.entity.PhoneNumberCheckStatus
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoPublicKey

internal object SilentPhoneNumberCheckResultMapper : OneWayMapper<SilentPhoneNumberCheckResultModel, PhoneNumberCheckResult> {
    override fun map(from: SilentPhoneNumberCheckResultModel): PhoneNumberCheckResult = when {
        from.isSuccess -> PhoneNumberCheckResult(PhoneNumberCheckStatus.SUCCESS, WelriTecPaymentsCryptoPublicKey.getEmpty())
        from.failCode == "InvalidParameter" -> PhoneNumberCheckResult(PhoneNumberCheckStatus.INVALID_PARAMETER, WelriTecPaymentsCryptoPublicKey.getEmpty())
        from.failCode == "UnauthorizedDevice" -> PhoneNumberCheckResult(PhoneNumberCheckStatus.UNAUTHORIZED_DEVICE, WelriTecPaymentsCryptoPublicKey.getEmpty())
        // failExtras is encoded as a JSON object of strings and decoded as the public key. Its
        // keys must therefore match the key's serialized field names, and a missing field without
        // a default makes decoding throw.
        from.failCode == "PublicKeyExpired" -> {
            PhoneNumberCheckResult(
                PhoneNumberCheckStatus.PUBLIC_KEY_EXPIRED,
                json.decodeFromString(
                    WelriTecPaymentsCryptoPublicKey.serializer(),
                    json.encodeToString(MapSerializer(String.serializer(), String.serializer()), from.failExtras)
                )
            )
        }
        else -> PhoneNumberCheckResult(PhoneNumberCheckStatus.UNKNOWN, WelriTecPaymentsCryptoPublicKey.getEmpty())
    }
}
