/*
 * Hello payload with a public key and an optional cipher suite, which getCipherType maps to an
 * EccCipherType.
 */
package ai.pelvenia.vision.ccr.internal.data.model

import ai.pelvenia.vision.ccr.internal.crypto.EccCipherType
import androidx.annotation.Keep

@Keep
data class KexHello(
    val publicKey: String,
    val cipherSuite: String?
) {
    fun getCipherType(): EccCipherType {
        return EccCipherType.toCipherType(cipherSuite)
    }
}
