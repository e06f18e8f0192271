/*
 * Encrypts and decrypts byte arrays with AES-GCM under a fixed key. Each message is laid out as a
 * 16-byte IV followed by the ciphertext with its authentication tag. decode strips optional
 * Base64, splits off the IV, and checks the tag while decrypting, so encode's output round-trips
 * through it.
 */
package ai.pelvenia.vision.ccr.internal.cipher.aes

import ai.pelvenia.vision.ccr.internal.cipher.ICipher
import ai.pelvenia.vision.ccr.internal.cipher.exception.DecryptException
import ai.pelvenia.vision.ccr.internal.cipher.exception.EncryptException
import ai.pelvenia.vision.ccr.internal.cipher.utils.CipherUtil
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class Aes256GcmCipher constructor(
    private val secretKey: ByteArray
) : ICipher {
    companion object {
        private const val ALGORITHM_NAME = "AES"
        private const val AES_GCM_NOPADDING = "AES/GCM/NoPadding"
    }
    override fun decode(encryptData: ByteArray, decodeOnBase64: Boolean): ByteArray {
        var data = encryptData
        try {
            if (decodeOnBase64) {
                data = Base64.decode(data, Base64.DEFAULT)
            }
            // Input shorter than 16 bytes throws here and surfaces as DecryptException.
            val iv = data.copyOfRange(0, 16)

            val secretKeySpec = SecretKeySpec(secretKey, ALGORITHM_NAME)
            val cipher = Cipher.getInstance(AES_GCM_NOPADDING)
            // The tag length comes from the IV length, so 16 bytes give 128 bits; encode uses the
            // same rule, so both sides agree.
            val spec = GCMParameterSpec(iv.size * 8, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, spec)
            // Altered data or a wrong key fails the tag check in doFinal, and that failure
            // surfaces as DecryptException.
            return cipher.doFinal(data, iv.size, data.size - iv.size)
        } catch (e: Exception) {
            throw DecryptException(e.message, e.cause)
        }
    }

    override fun encode(nonEncryptedData: ByteArray): ByteArray {
        try {
            val secretKeySpec = SecretKeySpec(secretKey, ALGORITHM_NAME)
            val cipher = Cipher.getInstance(AES_GCM_NOPADDING)
            val iv = CipherUtil.generateIv(cipher.blockSize)
            val spec = GCMParameterSpec(iv.size * 8, iv)
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, spec)
            // The result is IV, ciphertext and 16-byte tag; for example, 20 input bytes give 16 +
            // 20 + 16 = 52 bytes.
            return iv + cipher.doFinal(nonEncryptedData, 0, nonEncryptedData.size)
        } catch (e: Exception) {
            throw EncryptException(e.message, e.cause)
        }
    }
}
