/*
 * Serializable ApiResponse with a code, a message and a member-info result; none has a default, so
 * all three must be present to decode.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class NPayMoneyMemberInfoResponse(
    override val code: String,
    override val message: String,
    val result: NPayMoneyMemberInfoResult,
) : ApiResponse
