package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import api.ApiResponse
import com.pririnor.welritec.core.bff.cipher.asymmetric.BFFErrorResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerificationResponse(
    @SerialName("code")
    override val code: String,
    @SerialName("message")
    override val message: String,
    @SerialName("tid")
    override val tid: String,
    @SerialName("result")
    override val result: VerificationResultWrapper?
) : ApiResponse<VerificationResultWrapper>, BFFErrorResponse {

    /**
     * Null when result is absent, so a response without a result has no error code and isSuccess
     * then rests on code alone.
     */
    override fun getErrorCode(): String? = result?.errorCode

    /**
     * Both auth getters return null when result or its authData is null.
     */
    override fun getAuthKey(): String? = this.result?.authData?.get("authKey")

    override fun getAuthVersion(): String? = this.result?.authData?.get("authVersion")

    // Succeeds only on code "00" with no error code in the result
    fun isSuccess(): Boolean {
        return code == "00" && result?.errorCode == null
    }
}
