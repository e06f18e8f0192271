/*
 * Holds the server's reply to a family agreement request, decoded by kotlinx.serialization; any
 * absent field falls back to an empty string or a default exposure info.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import com.pririnor.payapp.core.network.error.model.ServerCustomErrorExposureInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyAgreementResult(
    @SerialName("code")
    val code: String = "",
    @SerialName("message")
    val message: String = "",
    @SerialName("failCode")
    val failCode: String = "",
    @SerialName("exposureInfo")
    val exposureInfo: ServerCustomErrorExposureInfo = ServerCustomErrorExposureInfo(),
) {
    /**
     * True when code is "Success" or when failCode is "AlreadyOfflineMember"; e.g. code "Fail"
     * with that failCode still counts as success.
     */
    val isSuccess: Boolean
        get() = (code == CODE_SUCCESS || failCode == FAIL_CODE_ALREADY_OFFLINE_MEMBER)

    companion object {
        private const val CODE_SUCCESS: String = "Success"

        private const val FAIL_CODE_ALREADY_OFFLINE_MEMBER: String = "AlreadyOfflineMember"
    }
}
