package com.pririnor.payapp.feature.membership.core.data.remote.dto

import h90.ApiResponse
import kotlinx.serialization.Serializable
import q60.ContentBasedHttpRequestLimiter

/**
 * An absent result deserializes to getEmpty() rather than null, so callers need no null check.
 */
@Serializable
data class MembershipPointConvertTermResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: MembershipPointConvertTermResult = MembershipPointConvertTermResult.getEmpty()
) : ApiResponse<MembershipPointConvertTermResult>, ContentBasedHttpRequestLimiter.Limitable {

    override val isCode50 get() = code == "50"
}
