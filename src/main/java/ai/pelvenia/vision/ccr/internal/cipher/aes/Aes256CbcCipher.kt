/*
 * Encrypts and decrypts byte arrays with AES-CBC under a fixed key. Each message is framed as a
 * 16-byte IV followed by the ciphertext. encode prepends the IV it generates, and decode splits it
 * off again after optional Base64 decoding, so encode's output feeds straight back into decode.
 */
package ai.pelvenia.vision.ccr.internal.cipher.aes

import ai.pelvenia.vision.ccr.internal.cipher.ICipher
import ai.pelvenia.vision.ccr.internal.cipher.exception.DecryptException
import ai.pelvenia.vision.ccr.internal.cipher.exception.EncryptException
import ai.pelvenia.vision.ccr.internal.cipher.utils.CipherUtil
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class Aes256CbcCipher constructor(
    private val secretKey: ByteArray
) : ICipher {
    companion object {
        private const val ALGORITHM_NAME = "AES"
        private const val AES_CBC_PKCS7PADDING = "AES/CBC/PKCS7Padding"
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
            val cipher = Cipher.getInstance(AES_CBC_PKCS7PADDING)
            val spec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, spec)
            // Only the bytes after the IV are decrypted. For example, a 48-byte input leaves 32
            // ciphertext bytes, which give 16 to 31 plaintext bytes once padding is removed.
            return cipher.doFinal(data, 16, data.size - 16)
        } catch (e: Exception) {
            throw DecryptException(e.message, e.cause)
        }
    }

    override fun encode(nonEncryptedData: ByteArray): ByteArray {
        try {
            val secretKeySpec = SecretKeySpec(secretKey, ALGORITHM_NAME)
            val cipher = Cipher.getInstance(AES_CBC_PKCS7PADDING)
            // The block size for AES is 16 bytes, which matches the IV length decode splits off.
            val iv = CipherUtil.generateIv(cipher.blockSize)
            val spec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, spec)
            // The result is the IV plus the ciphertext; for example, 20 input bytes pad to 32,
            // giving 48 bytes.
            return iv + cipher.doFinal(nonEncryptedData, 0, nonEncryptedData.size)
        } catch (e: Exception) {
            throw EncryptException(e.message, e.cause)
        }
    }
}
