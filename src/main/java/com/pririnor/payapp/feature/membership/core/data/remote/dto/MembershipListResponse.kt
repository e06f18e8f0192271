/*
 * Holds a decoded membership list reply, usable both as a generic API response and as a response
 * the content-based request limiter can inspect.
 */
package com.pririnor.payapp.feature.membership.core.data.remote.dto

import failure.ApiResponse
import kotlinx.serialization.Serializable
import requestlimit.ContentBasedHttpRequestLimiter

/**
 * Every field has an empty default, so a reply missing any key still decodes.
 */
@Serializable
data class MembershipListResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: List<MembershipDto> = emptyList(),
) : ApiResponse<List<MembershipDto>>,
    ContentBasedHttpRequestLimiter.Response {
    // Response code "50" marks the response as limited.
    override fun isLimited(): Boolean = code == "50"

    fun messageText(): String = message
}
