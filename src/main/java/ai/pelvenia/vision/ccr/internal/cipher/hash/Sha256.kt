/*
 * Returns the SHA-256 digest of a byte array, using a new MessageDigest on each call.
 */
package ai.pelvenia.vision.ccr.internal.cipher.hash

import java.security.MessageDigest

internal object Sha256 {
    fun hash(
        data: ByteArray
    ): ByteArray {
        return MessageDigest.getInstance("SHA-256").digest(data)
    }
}
