/*
 * Contract for a session-based crypto layer: establish builds a session and reports the outcome
 * through its Boolean callback, invalidate drops it, and encrypt and decrypt transform byte
 * arrays.
 */
package ai.pelvenia.vision.ccr

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException

interface ICcrDataCryptoAdapter {
    /**
     * secureEnable을 위한 세션생성 함수
     */
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        NoSuchAlgorithmException::class
    )
    fun establish(onCompleted: (Boolean) -> Unit)

    fun invalidate()

    fun isSecureEnable(): Boolean

    fun encrypt(bytes: ByteArray): ByteArray

    fun decrypt(bytes: ByteArray): ByteArray
}
