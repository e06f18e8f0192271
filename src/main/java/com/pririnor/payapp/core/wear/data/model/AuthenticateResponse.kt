/*
 * Serializable reply to an authentication request, carrying a result code, the client node id, the
 * id of the request it answers, and auth data that may be absent.
 */
package com.pririnor.payapp.core.wear.data.model

import com.pririnor.payapp.core.wear.domain.entity.AuthData
import kotlinx.serialization.Serializable
import message.RequestIdHolder

@Serializable
data class AuthenticateResponse(
    val errorCode: Int = NO_ERROR,
    val clientNodeId: String,
    override val requestId: Int,
    val authData: AuthData? = null
) : RequestIdHolder {

    companion object {
        const val NO_ERROR = 0

        const val ERROR_UNKNOWN = -1
        const val ERROR_INVALID_REQUEST = -2
        const val ERROR_SERVER = -900
        const val ERROR_UNSPECIFIED = -999
    }

    /**
     * True only when errorCode is exactly 0, so any nonzero code counts as a failure, including
     * one not listed above.
     */
    val isSuccess: Boolean
        get() = errorCode == NO_ERROR
}
