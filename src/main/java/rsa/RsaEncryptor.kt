/*
 * Encrypts with RSA and PKCS#1 padding and returns Base64 without line breaks. One overload uses
 * the embedded X.509 key, which is parsed lazily only once. The other parses a caller's Base64 key
 * on each call and appends data after a '$'. Every call creates its own Cipher.
 */
package rsa

import android.util.Base64
import payapp.util.decodeBase64
import payapp.util.encodeBase64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RsaEncryptor {

    const val PUBLIC_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAugmXSsEQL0HMfdED8yDWs5Sz97xqiwFfDVmt2j5O9b2BNpOCatOo8epx6kSDiIpTvzpo7w58QBeztwy6M0IAMHuAboPYs86VQLfqa82J11/bTfPIEg1dhjnz+2Glz0udzHLK1HQydplSquzWFDhBa3QvjRAHNw7UxBmTe4jlDGX2e12dqP+B+ST7ivLBdyjFb6H+h34zZLW69wcNrp8bNgusNxMFUNSz1lXDsblTljfkqQxI49qdj+LzIn4Ccc2LI2VyFZJxO5wn+4oIcpEfIVVilRvNpjPLCG9jenUVTW1w44958I2c0R+jkmYJ5A1l3qnFmu7nEEV/rXRsA8U3EQIDAQAB"

    /**
     * Parsed on first access, so a malformed key throws there rather than when the object loads.
     */
    val publicKey: PublicKey by lazy { loadPublicKey() }

    /**
     * Any two-String call selects this overload. With PKCS#1 v1.5 padding, the UTF-8 input may be
     * at most the key size in bytes minus 11, or doFinal throws.
     */
    fun encrypt(plain: String, transformation: String = "RSA/ECB/PKCS1Padding"): String {
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val bytes = cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
        return bytes.encodeBase64(Base64.NO_WRAP)
    }

    /**
     * The keypad's RSA result form: the secure key sealed under the caller's public key (Base64 X.509),
     * a '$' and the hashed cipher data that key opens.
     */
    @JvmStatic
    fun encrypt(publicKey: String, data: String, secureKey: ByteArray): String {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKey.decodeBase64(Base64.NO_WRAP)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // Only secureKey is encrypted; data is appended unchanged. For example, cipher Base64
        // "AbCd" and data "xyz" give "AbCd$xyz".
        return cipher.doFinal(secureKey).encodeBase64(Base64.NO_WRAP) + "$" + data
    }

    private fun loadPublicKey(): PublicKey {
        val keyBytes = PUBLIC_KEY.decodeBase64(Base64.NO_WRAP)
        val spec = X509EncodedKeySpec(keyBytes)
        val kf = KeyFactory.getInstance("RSA")
        return kf.generatePublic(spec)
    }
}
