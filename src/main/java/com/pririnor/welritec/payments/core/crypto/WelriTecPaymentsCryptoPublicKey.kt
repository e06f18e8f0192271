package com.pririnor.welritec.payments.core.crypto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * BFF 공개키 데이터
 *
 * @param publicKeyVersion 공개키 버전
 * @param publicKey 공개키
 * @see WelriTecPaymentsGetPublicKeyUseCase
 */
@Serializable
data class WelriTecPaymentsCryptoPublicKey(
    @SerialName("authVersion") val publicKeyVersion: String,
    @SerialName("authKey") val publicKey: String
) {
    companion object {
        /**
         * Sentinel for "no key". Data-class equality means any instance with both fields empty
         * matches it.
         */
        private val EMPTY = WelriTecPaymentsCryptoPublicKey(
            publicKeyVersion = "",
            publicKey = ""
        )

        fun getEmpty() = EMPTY
    }
}
