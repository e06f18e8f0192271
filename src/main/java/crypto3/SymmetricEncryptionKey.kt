/*
 * Wraps an AES SecretKey and holds the settings SymmetricCipher reads: AES/GCM with no padding,
 * 12-byte IVs and 128-bit tags.
 */
package crypto3

import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

data class SymmetricEncryptionKey(val key: SecretKey) {

    val version: String = VERSION

    companion object {
        const val VERSION = "v1"
        const val ALGORITHM = "AES"
        const val TRANSFORMATION = "AES/GCM/NoPadding"

        const val IV_LENGTH = 12
        const val KEY_SIZE = 256
        const val TAG_LENGTH_BITS = 128

        fun generate(): SymmetricEncryptionKey {
            // Asks the platform's AES key generator for a fresh 256-bit key.
            val key = KeyGenerator.getInstance(ALGORITHM).apply {
                init(KEY_SIZE)
            }.generateKey()

            return SymmetricEncryptionKey(key)
        }
    }
}
