/*
 * Sends all string and byte encryption and decryption straight to the symmetric cipher. The
 * asymmetric suite is used only in getEncryptionKey, where it encrypts the symmetric key's encoded
 * bytes. The result is a CompositeEncryptionKey that a receiver can match to both key versions.
 */
package com.pririnor.welritec.core.bff.cipher.composite

import android.util.Base64
import com.pririnor.welritec.core.bff.cipher.asymmetric.AsymmetricCipherSuite
import crypto3.SymmetricCipher

class CompositeCipherSuite(
    private val symmetricCipherSuite: SymmetricCipher,
    private val asymmetricCipherSuite: AsymmetricCipherSuite,
) {

    fun decrypt(encryptedText: String): String {
        return symmetricCipherSuite.decrypt(encryptedText)
    }

    fun encryptToBytes(plainText: String): ByteArray {
        return symmetricCipherSuite.encrypt(plainText)
    }

    fun encryptBytes(plainBytes: ByteArray): ByteArray {
        return symmetricCipherSuite.encryptBytes(plainBytes)
    }

    fun encrypt(plainText: String): String {
        return symmetricCipherSuite.encryptToBase64(plainText)
    }

    // Wraps the symmetric data key with the asymmetric key and reports both key versions.
    suspend fun getEncryptionKey(): CompositeEncryptionKey {
        // The raw encoded bytes of the current symmetric key are what gets wrapped. A receiver
        // holding the asymmetric private key could recover the same symmetric key from them.
        val encoded = symmetricCipherSuite.getKey().key.encoded
        val result = asymmetricCipherSuite.encryptBytes(encoded)
        // NO_WRAP keeps the Base64 text on one line with no inserted line breaks, so it fits a
        // single string field.
        val wrappedDek = Base64.encodeToString(result, Base64.NO_WRAP)
        val dekVersion = symmetricCipherSuite.getKey().version
        val kekVersion = asymmetricCipherSuite.publicKey.authVersion
        return CompositeEncryptionKey(
            dekVersion = dekVersion,
            kekVersion = kekVersion,
            wrappedDek = wrappedDek,
        )
    }
}
