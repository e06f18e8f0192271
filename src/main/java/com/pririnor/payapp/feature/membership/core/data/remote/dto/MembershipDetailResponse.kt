/*
 * A detail response that also reports to the content-based request limiter. It counts as limited
 * only when code equals CODE_EXPIRED. Missing fields decode to their defaults, so result may be
 * null.
 */
package com.pririnor.payapp.feature.membership.core.data.remote.dto

import failure.ApiResponse
import com.pririnor.payapp.feature.membership.core.data.remote.MembershipResultCodes.CODE_EXPIRED
import kotlinx.serialization.Serializable
import requestlimit.ContentBasedHttpRequestLimiter

@Serializable
data class MembershipDetailResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: MembershipDetailDto? = null
) : ApiResponse<MembershipDetailDto?>, ContentBasedHttpRequestLimiter.Response {
    override fun isLimited(): Boolean =
        code == CODE_EXPIRED
}
