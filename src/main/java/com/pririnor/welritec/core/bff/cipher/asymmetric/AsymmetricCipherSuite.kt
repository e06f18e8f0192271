/*
 * Encrypts text or bytes with RSA, using the authKey of the given BFFPublicKey. encrypt turns the
 * text into UTF-8 bytes. encryptBytes parses the key and hands it to encryptByPublicKey, which
 * runs the cipher on the cipher dispatcher. encrypt then returns the result as unwrapped Base64.
 */
package com.pririnor.welritec.core.bff.cipher.asymmetric

import android.util.Base64
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import logging.Logger
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlinx.coroutines.withContext

/**
 * RSA 암호화를 위한 Cipher Suite.
 */
class AsymmetricCipherSuite(
    private val dispatcherProvider: DispatcherProvider,
    val publicKey: BFFPublicKey,
) {

    private fun toPublicKey(base64String: String): PublicKey? {
        // Any Base64 or key-spec failure is caught here and becomes null.
        return runCatching {
            Logger.d("=====PublicKey=====\n$base64String")
            val decoded = Base64.decode(base64String, Base64.NO_WRAP) ?: return@runCatching null
            val keySpec = X509EncodedKeySpec(decoded)
            val keyFactory = KeyFactory.getInstance("RSA")
            keyFactory.generatePublic(keySpec)
        }.getOrNull()
    }

    /**
     * - [plainText]를 RSA 암호화한 뒤, Base64 인코딩하여 반환한다.
     */
    suspend fun encrypt(plainText: String): String {
        val plainTextBytes = plainText.toByteArray()
        val encryptedBytes = encryptBytes(plainTextBytes)
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    /**
     * - [plainTextBytes]를 RSA 암호화한 뒤, 결과값을 반환한다.
     */
    suspend fun encryptBytes(plainTextBytes: ByteArray): ByteArray {
        // The key is parsed again on every call, and a null parse result surfaces as
        // RuntimeException.
        return toPublicKey(publicKey.authKey)?.let { publicKey ->
            encryptByPublicKey(publicKey, plainTextBytes)
        } ?: throw RuntimeException("Failed to decode public key.")
    }

    private suspend fun encryptByPublicKey(key: PublicKey, plainTextBytes: ByteArray): ByteArray =
        withContext(dispatcherProvider.cipher) {
            Cipher
                .getInstance(transformation)
                .let { cipher ->
                    cipher.init(Cipher.ENCRYPT_MODE, key)
                    // PKCS#1 padding caps input at key length minus 11 bytes, e.g. 245 bytes for a
                    // 2048-bit key; longer input throws.
                    cipher.doFinal(plainTextBytes)
                }
        }

    companion object {
        const val transformation = "RSA/ECB/PKCS1Padding"
    }
}
