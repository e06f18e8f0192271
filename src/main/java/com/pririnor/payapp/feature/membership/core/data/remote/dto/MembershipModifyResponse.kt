package com.pririnor.payapp.feature.membership.core.data.remote.dto

import h90.ApiResponse
import kotlinx.serialization.Serializable
import q60.ContentBasedHttpRequestLimiter

@Serializable
data class MembershipModifyResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: MembershipBaseResult? = null
) : ApiResponse<MembershipBaseResult>, ContentBasedHttpRequestLimiter.Limitable {

    /**
     * True only for the exact string "50"; a missing code defaults to empty, giving false.
     */
    override val isCode50 get() = code == "50"
}
