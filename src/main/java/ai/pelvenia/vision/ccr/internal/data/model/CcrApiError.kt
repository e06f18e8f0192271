/*
 * Error body model for the recognition service, with its known error codes.
 */
package ai.pelvenia.vision.ccr.internal.data.model

import androidx.annotation.Keep

@Keep
internal class CcrApiError(val errorCode: String, val errorMessage: String) {
    companion object {
        const val ERROR_NO_SESSION: String = "CR001"
        const val ERROR_NO_SECRET: String = "CR002"
        const val ERROR_NOT_FOUND: String = "CR004"
        const val ERROR_NO_HANDSHAKE: String = "CR003"
        const val ERROR_INTERNAL_SERVER_ERROR: String = "CR500"
    }

    /**
     * True only for CR001 or CR002; a missing handshake (CR003) does not count.
     */
    fun isSessionOrSecretFailed() = (errorCode == ERROR_NO_SESSION || errorCode == ERROR_NO_SECRET)
}
