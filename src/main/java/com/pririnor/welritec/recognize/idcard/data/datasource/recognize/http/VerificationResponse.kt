package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import response.BaseResponse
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
) : BaseResponse<VerificationResultWrapper>, BFFErrorResponse {

    /**
     * Null when result is absent, so a response without a result has no error code and isSuccess
     * then rests on code alone.
     */
    override val errorCode: String? get() = result?.failCode

    /**
     * Both auth getters return null when result or its failExtras is null.
     */
    override val authKey: String? get() = this.result?.failExtras?.get("authKey")

    override val authVersion: String? get() = this.result?.failExtras?.get("authVersion")

    // Succeeds only on code "00" with no error code in the result
    fun isSuccess(): Boolean {
        return code == "00" && result?.failCode == null
    }
}
