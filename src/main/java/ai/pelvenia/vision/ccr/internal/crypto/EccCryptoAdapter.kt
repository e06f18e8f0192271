/*
 * Keeps the cipher produced by a key generator and uses it to encrypt and decrypt data. Until
 * establish succeeds, encrypt and decrypt return empty arrays. invalidate clears the stored key,
 * which makes isSecureEnable report false.
 */
package ai.pelvenia.vision.ccr.internal.crypto

import ai.pelvenia.vision.ccr.ICcrDataCryptoAdapter
import ai.pelvenia.vision.ccr.internal.cipher.ICipher

internal class EccCryptoAdapter(
    private val keyGenerator: ICryptoKeyGenerator
) : ICcrDataCryptoAdapter {

    private var cipher: ICipher? = null

    private var secretKey: ByteArray = byteArrayOf()

    override fun decrypt(bytes: ByteArray): ByteArray {
        return cipher?.decode(bytes, true)?.let { it } ?: byteArrayOf()
    }

    override fun encrypt(bytes: ByteArray): ByteArray {
        return cipher?.encode(bytes)?.let { it } ?: byteArrayOf()
    }

    override fun establish(onCompleted: (isSuccess: Boolean) -> Unit) {
        keyGenerator.generate { success, info ->
            if (success && info != null) {
                secretKey = info.secretKey
                cipher = info.toCipher()
            }
            // The callback gets the generator's flag even when info is null, and in that case no
            // state changes.
            onCompleted.invoke(success)
        }
    }

    override fun invalidate() {
        secretKey = byteArrayOf()
    }

    override fun isSecureEnable(): Boolean {
        // True only when a key is held and the cipher gives non-empty output, tested here by
        // encrypting the key itself.
        return secretKey.isNotEmpty() && encrypt(secretKey).isNotEmpty()
    }

}
