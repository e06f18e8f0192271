/*
 * Decoded membership point reply: missing fields fall back to empty defaults, and the reply
 * reports rate limiting from its code.
 */
package com.pririnor.payapp.feature.membership.core.data.remote.dto

import kotlinx.serialization.Serializable
import failure.ApiResponse
import requestlimit.ContentBasedHttpRequestLimiter

@Serializable
data class MembershipPointResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: MembershipPointDto = MembershipPointDto.EMPTY,
) : ApiResponse<MembershipPointDto>,
    ContentBasedHttpRequestLimiter.Response {
    /**
     * Limiting is judged from the decoded body, not the HTTP status, and only the exact code
     * string "50" counts.
     */
    override fun isLimited(): Boolean = code == "50"
}
