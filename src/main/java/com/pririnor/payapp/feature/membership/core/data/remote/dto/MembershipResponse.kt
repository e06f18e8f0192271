/*
 * Decoded membership reply whose code and message fields decode as empty strings when absent.
 */
package com.pririnor.payapp.feature.membership.core.data.remote.dto

import kotlinx.serialization.Serializable
import failure.ApiResponse

@Serializable
data class MembershipResponse(
    override val code: String = "",
    override val message: String = "",
    override val result: MembershipDto? = null,
) : ApiResponse<MembershipDto?> {
    val messageOrEmpty: String
        get() = message ?: ""
}
