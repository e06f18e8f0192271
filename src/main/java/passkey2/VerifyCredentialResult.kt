/*
 * Carries the outcome of verifying a passkey credential: a PasskeyStatus, a result string and the
 * status, success flag, code and message, each read through a getter.
 */
package passkey2

import com.navercorp.nid.login.passkey.domain.vo.PasskeyStatus

data class VerifyCredentialResult(
    val result: String,
    val passkeyStatus: PasskeyStatus,
    val status: String,
    val success: Boolean,
    val resultCode: Int,
    val resultMessage: String
) {
    fun getPasskeyStatusValue(): PasskeyStatus = passkeyStatus

    fun getResultValue(): String = result

    fun getResultCodeValue(): Int = resultCode

    fun getResultMessageValue(): String = resultMessage

    fun getStatusValue(): String = status

    fun isSuccessValue(): Boolean = success

    /**
     * True only for result code -9, whatever success holds.
     */
    fun isTimedOut(): Boolean = resultCode == -9

    fun isSuccessful(): Boolean = success

    /**
     * The property has the same name as the isSuccessful method; the JvmName on its getter stops
     * the two from clashing on the JVM, where both would otherwise compile to isSuccessful().
     */
    val isSuccessful: Boolean
        @JvmName("isSuccessfulFlag") get() = success
}
