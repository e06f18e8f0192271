/*
 * Models the recognition reply and adapts it to ResultResponse and BFFErrorResponse, taking every
 * error field from the optional result, so a null result yields null error code and auth values.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import com.pririnor.welritec.core.bff.cipher.asymmetric.BFFErrorResponse
import kotlinx.serialization.Serializable
import response.ResultResponse

@Serializable
data class RecognitionResponse(
    override val code: String,
    override val message: String,
    val tid: String,
    override val result: RecognitionResultWrapper?,
) : ResultResponse<RecognitionResultWrapper>, BFFErrorResponse {
    /** code가 `00`이고 result에 fail이 없을 때만 true. code만으로 판정하면 fail을 놓친다. */
    val isSuccess: Boolean get() = code == "00" && result?.failCode == null

    /**
     * Null when result or failCode is null, so a non-"00" code can still report no errorCode.
     */
    override val errorCode: String? get() = result?.failCode
    override val transactionId: String get() = tid
    /**
     * A missing result, missing failExtras or absent "authKey" entry gives null; authVersion works
     * the same way.
     */
    override val authKey: String? get() = result?.failExtras?.get("authKey")
    override val authVersion: String? get() = result?.failExtras?.get("authVersion")
}
