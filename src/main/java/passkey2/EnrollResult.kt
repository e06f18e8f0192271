/*
 * A registration answer whose isExpired reads resultCode -9 and whose isSuccess reads only the
 * success flag.
 */
package passkey2

/**
 * Answer of a passkey registration.
 */
data class EnrollResult(
    val result: String,
    val status: String,
    val success: Boolean,
    val resultCode: Int,
    val resultMessage: String,
) {
    val isExpired: Boolean
        get() = resultCode == -9

    val isSuccess: Boolean
        get() = success
}
