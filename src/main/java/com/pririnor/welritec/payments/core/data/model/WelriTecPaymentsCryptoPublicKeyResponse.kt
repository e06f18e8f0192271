package com.pririnor.welritec.payments.core.data.model

import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoPublicKey
import kotlinx.serialization.Serializable

/**
 * A missing result field decodes to WelriTecPaymentsCryptoPublicKey.empty instead of failing
 * deserialization.
 */
@Serializable
data class WelriTecPaymentsCryptoPublicKeyResponse(
    override val code: String,
    override val message: String,
    override val result: WelriTecPaymentsCryptoPublicKey = WelriTecPaymentsCryptoPublicKey.getEmpty(),
) : PayResponse<WelriTecPaymentsCryptoPublicKey>
