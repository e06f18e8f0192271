/*
 * Decoded reply carrying point-conversion terms, whose code the request limiter checks for
 * throttling.
 */
package com.pririnor.payapp.feature.membership.core.data.remote.dto

import failure.ApiResponse
import kotlinx.serialization.Serializable
import requestlimit.ContentBasedHttpRequestLimiter

@Serializable
data class MembershipPointConvertTermResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: MembershipPointConvertTermResult = MembershipPointConvertTermResult.EMPTY
) : ApiResponse<MembershipPointConvertTermResult>, ContentBasedHttpRequestLimiter.Response {

    override fun isLimited() = code == "50"
}
