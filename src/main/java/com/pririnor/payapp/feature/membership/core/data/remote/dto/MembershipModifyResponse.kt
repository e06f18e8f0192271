/*
 * Decoded reply to a membership change, whose code the request limiter checks for throttling.
 */
package com.pririnor.payapp.feature.membership.core.data.remote.dto

import failure.ApiResponse
import kotlinx.serialization.Serializable
import requestlimit.ContentBasedHttpRequestLimiter

@Serializable
data class MembershipModifyResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: MembershipBaseResult? = null
) : ApiResponse<MembershipBaseResult?>, ContentBasedHttpRequestLimiter.Response {

    /**
     * A missing code decodes as empty, so only an explicit "50" counts as limited.
     */
    override fun isLimited() = code == "50"
}
