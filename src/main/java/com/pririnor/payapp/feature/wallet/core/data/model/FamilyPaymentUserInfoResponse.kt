/*
 * Carries the API envelope of code, message and result, and meets the ApiResponse contract through
 * override properties.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import failure.ApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults make each key optional, and a missing result is built with
 * FamilyPaymentUserInfoResult().
 */
@Serializable
data class FamilyPaymentUserInfoResponse(
    @SerialName("code")
    override val code: String = "",
    @SerialName("message")
    override val message: String = "",
    @SerialName("result")
    override val result: FamilyPaymentUserInfoResult = FamilyPaymentUserInfoResult(),
) : ApiResponse<FamilyPaymentUserInfoResult>
