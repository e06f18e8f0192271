/*
 * Encrypts and decrypts text and byte arrays with AES-GCM under one key. Each result is a random
 * 12-byte IV followed by the ciphertext and the tag. Every encrypt path draws a fresh IV, builds
 * an encrypt-mode cipher and puts the IV in front. Every decrypt path splits the IV off the front
 * and builds a matching decrypt cipher. Text is handled as UTF-8 and, where Base64 is used, it is
 * unwrapped, and the byte methods feed the cipher in 4 KB chunks before finishing.
 */
package crypto3

import android.util.Base64

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec

class SymmetricCipher(private val encryptionKey: SymmetricEncryptionKey) {

    /**
     * Decrypts Base64-encoded ciphertext into a UTF-8 string.
     */
    fun decrypt(encryptedText: String): String {
        // NO_WRAP matches encryptToBase64, so for a 5-byte plaintext the 44-character string
        // decodes to 12 + 5 + 16 = 33 bytes.
        val encryptedBytes = Base64.decode(encryptedText, Base64.NO_WRAP)
        val (iv, ciphertext) = splitIvAndPayload(encryptedBytes)

        val cipher = createDecryptCipher(iv)
        // doFinal checks the 128-bit tag over the whole payload, so a wrong key or altered bytes
        // make it throw instead of returning text.
        val plainBytes = cipher.doFinal(ciphertext)

        return plainBytes.toString(Charsets.UTF_8)
    }

    /**
     * Decrypts raw encrypted bytes into plaintext bytes using streaming mode.
     *
     * Expected input format:
     *   [12-byte IV][ciphertext + GCM tag]
     */
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decryptBytes(encryptedBytes: ByteArray): ByteArray {
        val (iv, ciphertext) = splitIvAndPayload(encryptedBytes)

        val cipher = createDecryptCipher(iv)
        val decryptedOutputStream = ByteArrayOutputStream()

        val input = ByteArrayInputStream(ciphertext)
        val buffer = ByteArray(4 * 1024)
        var bytesRead: Int

        // Each pass reads up to 4096 bytes, and read returns -1 only when the input is used up, so
        // the last partial chunk still reaches update.
        while (input.read(buffer).also { bytesRead = it } != -1) {
            // update can return null when it has nothing to emit yet, so only non-null chunks are
            // written.
            cipher.update(buffer, 0, bytesRead)?.let {
                decryptedOutputStream.write(it)
            }
        }

        // doFinal flushes what is left and checks the tag, so on a mismatch it throws and the
        // method returns nothing.
        cipher.doFinal()?.let {
            decryptedOutputStream.write(it)
        }

        return decryptedOutputStream.toByteArray()
    }

    /**
     * Encrypts a UTF-8 string into:
     *   [12-byte IV][ciphertext + GCM tag]
     */
    fun encrypt(plainText: String): ByteArray {
        val iv = generateIv()
        val cipher = createEncryptCipher(iv)

        val encryptedBytes = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))

        // The IV goes first so decryption can recover it, and a 5-byte string yields 12 + 5 + 16 =
        // 33 bytes.
        return iv + encryptedBytes
    }

    /**
     * Encrypts raw bytes into:
     *   [12-byte IV][ciphertext + GCM tag]
     */
    fun encryptBytes(plainBytes: ByteArray): ByteArray {
        val iv = generateIv()
        val cipher = createEncryptCipher(iv)

        val encryptedOutputStream = ByteArrayOutputStream()

        val input = ByteArrayInputStream(plainBytes)
        val buffer = ByteArray(4 * 1024)
        var bytesRead: Int

        while (input.read(buffer).also { bytesRead = it } != -1) {
            cipher.update(buffer, 0, bytesRead)?.let {
                encryptedOutputStream.write(it)
            }
        }

        // In encrypt mode doFinal emits the 16-byte tag with any buffered ciphertext, so the body
        // is always the plaintext length plus 16.
        cipher.doFinal()?.let {
            encryptedOutputStream.write(it)
        }

        val encryptedBytes = encryptedOutputStream.toByteArray()

        return iv + encryptedBytes
    }

    /**
     * Encrypts plaintext and returns Base64 string:
     *   Base64([IV][ciphertext + tag])
     */
    fun encryptToBase64(plainText: String): String {
        return Base64.encodeToString(
            encrypt(plainText),
            Base64.NO_WRAP
        )
    }

    /**
     * Generates a fresh random 12-byte IV.
     */
    private fun generateIv(): ByteArray {
        // GCM needs each key and IV pair to be unique, so every call makes a new IV, and its
        // length comes from the key class so that generation and splitting agree.
        return ByteArray(SymmetricEncryptionKey.IV_LENGTH).also { bytes ->
            SecureRandom().nextBytes(bytes)
        }
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    /**
     * This uses the same transformation, tag size and key as createEncryptCipher, so output from
     * either encrypt method decrypts here given its own IV.
     */
    private fun createDecryptCipher(iv: ByteArray): Cipher {
        return Cipher.getInstance(SymmetricEncryptionKey.TRANSFORMATION).apply {
            init(
                Cipher.DECRYPT_MODE,
                encryptionKey.key,
                GCMParameterSpec(SymmetricEncryptionKey.TAG_LENGTH_BITS, iv)
            )
        }
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    private fun createEncryptCipher(iv: ByteArray): Cipher {
        return Cipher.getInstance(SymmetricEncryptionKey.TRANSFORMATION).apply {
            init(
                Cipher.ENCRYPT_MODE,
                encryptionKey.key,
                GCMParameterSpec(SymmetricEncryptionKey.TAG_LENGTH_BITS, iv)
            )
        }
    }

    fun getKey(): SymmetricEncryptionKey {
        return this.encryptionKey
    }

    /**
     * The first IV_LENGTH bytes are the IV and the rest is the payload. Input shorter than 12
     * bytes makes copyOfRange throw, and exactly 12 bytes gives an empty payload, which then fails
     * in doFinal.
     */
    private fun splitIvAndPayload(data: ByteArray): Pair<ByteArray, ByteArray> {
        val iv = data.copyOfRange(
            fromIndex = 0,
            toIndex = SymmetricEncryptionKey.IV_LENGTH
        )

        val payload = data.copyOfRange(
            fromIndex = SymmetricEncryptionKey.IV_LENGTH,
            toIndex = data.size
        )

        return iv to payload
    }
}
