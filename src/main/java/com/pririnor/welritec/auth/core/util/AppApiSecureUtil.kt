/*
 * Encrypts strings with an RSA public key embedded as Base64 text and returns the ciphertext as
 * unwrapped Base64. encrypt gets the key through getPublicKey, which reads a lazy holder, so
 * decoding and KeyFactory parsing happen at most once and the PublicKey is reused after that.
 */
package com.pririnor.welritec.auth.core.util

import android.util.Base64
import app.util4.decodeBase64
import app.util4.encodeToBase64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object AppApiSecureUtil {

    const val publicKeyBase64 =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAugmXSsEQL0HMfdED8yDWs5Sz97xqiwFfDVmt2j5O" +
                "9b2BNpOCatOo8epx6kSDiIpTvzpo7w58QBeztwy6M0IAMHuAboPYs86VQLfqa82J11/bTfPIEg1dhjnz" +
                "+2Glz0udzHLK1HQydplSquzWFDhBa3QvjRAHNw7UxBmTe4jlDGX2e12dqP+B+ST7ivLBdyjFb6H+h34z" +
                "ZLW69wcNrp8bNgusNxMFUNSz1lXDsblTljfkqQxI49qdj+LzIn4Ccc2LI2VyFZJxO5wn+4oIcpEfIVVi" +
                "lRvNpjPLCG9jenUVTW1w44958I2c0R+jkmYJ5A1l3qnFmu7nEEV/rXRsA8U3EQIDAQAB"

    /**
     * A new Cipher is created on each call, so calls share no cipher state; with the default
     * PKCS#1 padding, doFinal throws if the encoded bytes exceed the key length minus 11.
     */
    fun encrypt(plain: String, transformation: String = "RSA/ECB/PKCS1Padding"): String {
        return Cipher.getInstance(transformation).apply {
            init(Cipher.ENCRYPT_MODE, getPublicKey())
        }.doFinal(plain.toByteArray()).encodeToBase64(Base64.NO_WRAP)
    }

    fun getPublicKey(): PublicKey {
        return publicKey.value
    }

    // Parsed once from the embedded X.509 key on first use
    private val publicKey = lazy {
        val decodedKey = publicKeyBase64.decodeBase64(Base64.NO_WRAP)
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decodedKey))
    }
}
