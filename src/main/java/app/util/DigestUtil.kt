/*
 * Computes SHA-256 and HMAC-SHA256 digests of UTF-8 encoded strings and returns them as lowercase
 * hex. A provider exception is logged and turns into a null result.
 */
package app.util

import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import logging.Logger

object DigestUtil {
    const val SHA256_ALGORITHM = "SHA-256"

    const val HMAC_ALGORITHM = "HmacSHA256"

    fun hmacSha256Hex(
        key: String,
        data: String,
    ): String? =
        runCatching {
            // A new Mac is created and keyed on every call, so calls share no state.
            Mac.getInstance(HMAC_ALGORITHM).apply {
                val keySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), HMAC_ALGORITHM)
                init(keySpec)
            }.doFinal(data.toByteArray(Charsets.UTF_8)).toHexString()
        }.onFailure {
            // The log line carries only the exception text, not the key or the data.
            Logger.error("Failed to digest by hmac-sha256: $it")
        }.getOrNull()

    fun sha256Hex(msg: String): String? =
        runCatching {
            MessageDigest.getInstance(SHA256_ALGORITHM).apply {
                update(msg.toByteArray())
            }.digest().toHexString()
        }.onFailure {
            Logger.error("Failed to digest by sha256: $it")
        }.getOrNull()

    /**
     * Each byte becomes two characters, so a 32-byte SHA-256 digest yields 64 hex characters.
     */
    fun ByteArray.toHexString(): String =
        joinToString(separator = "") { it.byteToHex() }

    /**
     * %02x prints a Byte as its unsigned two-digit value, so -1 becomes "ff" and 10 becomes "0a".
     */
    private fun Byte.byteToHex(): String = String.format("%02x", this)
}
