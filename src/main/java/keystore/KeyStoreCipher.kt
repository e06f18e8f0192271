/*
 * Declares per-user string encryption and decryption keyed by userId.
 */
package keystore

interface KeyStoreCipher {
    fun decrypt(userId: String, encryptedData: ByteArray): String
    fun encrypt(userId: String, encryptedData: String): String
}
