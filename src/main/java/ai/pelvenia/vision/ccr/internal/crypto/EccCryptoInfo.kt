/*
 * Pairs a shared secret with a cipher mode and builds the matching AES-256 cipher. Each toCipher
 * call creates a new instance keyed with the same secret.
 */
package ai.pelvenia.vision.ccr.internal.crypto

import ai.pelvenia.vision.ccr.internal.cipher.ICipher
import ai.pelvenia.vision.ccr.internal.cipher.aes.Aes256CbcCipher
import ai.pelvenia.vision.ccr.internal.cipher.aes.Aes256GcmCipher

internal class EccCryptoInfo(
    val secretKey: ByteArray,
    val cipherType: EccCipherType
) {
    fun toCipher(): ICipher {
        return when (cipherType) {
            EccCipherType.AES256_CBC -> Aes256CbcCipher(secretKey)
            EccCipherType.AES256_GCM -> Aes256GcmCipher(secretKey)
        }
    }
}
