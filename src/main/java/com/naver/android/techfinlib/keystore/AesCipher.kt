/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS7 padding. Both directions use
 * the same key and 16-byte IV, held in the companion object, so decrypt reverses encrypt only for
 * data produced under that same key and IV.
 */
package com.naver.android.techfinlib.keystore

import com.naver.android.techfinlib.base64Decode
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCipher {
    companion object {
        // AES transformation for encryption/decryption
        private val transformation = "AES/CBC/PKCS7Padding"

        // Fixed key and IV for AES (Should be secured properly)
        private val iv = "fixedIvString321".toByteArray(Charsets.UTF_8) // 16-byte IV
        /**
         * Decoded once, when the companion object initialises; a null result from base64Decode
         * becomes an empty array, which every later call then hands to SecretKeySpec.
         */
        private var key =
            "BASE64_AES_KEY_PLACEHOLDER".base64Decode() ?: byteArrayOf()

        @Throws(Exception::class)
        fun encrypt(plain: ByteArray): ByteArray {
            val secretKey = SecretKeySpec(key, "AES")
            // A new Cipher is built on each call, so concurrent encrypt and decrypt calls share no
            // mutable cipher state.
            val cipher = Cipher.getInstance(transformation)
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)
            return cipher.doFinal(plain)
        }

        @Throws(Exception::class)
        fun decrypt(encrypted: ByteArray): ByteArray {
            val secretKey = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance(transformation)
            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
            return cipher.doFinal(encrypted)
        }
    }
}
