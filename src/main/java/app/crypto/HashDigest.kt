/*
 * Hashes strings with SHA-256, SHA-512 or HMAC-SHA256 and turns the digest bytes into text with
 * the imported toHexString extension. Each function encodes its text with Kotlin's default UTF-8
 * toByteArray and runs the lookup and hashing inside runCatching, so any exception is logged and
 * comes back as a null result instead of being thrown.
 */
package app.crypto

import logging.Logger
import com.pririnor.welritec.core.extension.toHexString
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HashDigest {
    const val sha256Algorithm = "SHA-256"
    const val sha512Algorithm = "SHA-512"
    const val hmacAlgorithm = "HmacSHA256"

    fun hmacSha256(key: String, data: String): String? {
        return runCatching {
            val mac = Mac.getInstance(hmacAlgorithm)
            // The key string's UTF-8 bytes are used directly as the raw HMAC key, so equal key
            // strings always give equal keys.
            val keySpec = SecretKeySpec(key.toByteArray(), hmacAlgorithm)
            mac.init(keySpec)
            mac.doFinal(data.toByteArray()).toHexString()
        }
            .onFailure { Logger.log("Failed to digest by hmac-sha256: $it") }
            .getOrNull()
    }

    fun sha256(msg: String): String? {
        return runCatching {
            MessageDigest.getInstance(sha256Algorithm).apply { update(msg.toByteArray()) }.digest().toHexString()
        }
            .onFailure { Logger.log("Failed to digest by sha256: $it") }
            .getOrNull()
    }

    fun sha512(msg: String): String? {
        return runCatching {
            MessageDigest.getInstance(sha512Algorithm).apply { update(msg.toByteArray()) }.digest().toHexString()
        }
            .onFailure { Logger.log("Failed to digest by sha512: $it") }
            .getOrNull()
    }
}
