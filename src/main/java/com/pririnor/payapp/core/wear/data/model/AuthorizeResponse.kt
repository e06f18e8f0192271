/*
 * Serializable reply to an authorization request, carrying a result code, the client node id, the
 * id of the request it answers, an integer user status and auth data that may be absent.
 */
package com.pririnor.payapp.core.wear.data.model

import com.pririnor.payapp.core.wear.domain.entity.AuthData
import kotlinx.serialization.Serializable
import message.RequestIdHolder

@Serializable
data class AuthorizeResponse(
    val errorCode: Int = NO_ERROR,
    val clientNodeId: String,
    override val requestId: Int,
    val userStatus: Int,
    val authData: AuthData? = null
) : RequestIdHolder {

    companion object {
        const val NO_ERROR = 0

        const val ERROR_UNKNOWN = -1

        const val ERROR_INVALID_REQUEST = -2

        /**
         * The server error here is -3, while AuthenticateResponse uses -900, so a code must be
         * read against its own response class.
         */
        const val ERROR_SERVER = -3

        const val ERROR_UNSPECIFIED = -999
    }

    val isSuccess: Boolean
        get() = errorCode == NO_ERROR
}
