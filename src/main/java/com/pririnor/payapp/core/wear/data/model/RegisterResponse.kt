/*
 * Serializable registration result with an error code that defaults to success, the "clientId"
 * node id, a requestId exposed through RequestIdHolder, and optional cipher info and AuthData.
 */
package com.pririnor.payapp.core.wear.data.model

import com.pririnor.payapp.core.wear.domain.entity.AuthData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import message.RequestIdHolder

@Serializable
data class RegisterResponse(
    val errorCode: Int = ERROR_CODE_SUCCESS,
    @SerialName("clientId")
    val clientNodeId: String,
    override val requestId: Int,
    val encryptedCipherInfo: String?,
    val authData: AuthData? = null
) : RequestIdHolder {
    companion object {
        const val ERROR_CODE_SUCCESS = 0
        const val ERROR_CODE_NEG_900 = -900
        const val ERROR_CODE_NEG_901 = -901
        const val ERROR_CODE_NEG_999 = -999
    }

    /**
     * Only an errorCode of exactly 0 counts as success, so -900, -901, -999 or any other value
     * means failure.
     */
    fun isSuccess(): Boolean = errorCode == ERROR_CODE_SUCCESS
}
