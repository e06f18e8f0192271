/*
 * Holds a membership point response, with the point kept as a string; any field missing from the
 * serialized input defaults to an empty string.
 */
package com.pririnor.payapp.feature.membership.core.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MembershipPointDto(
    @SerialName("resultCode") val resultCode: String = "",
    @SerialName("failCode") val failCode: String = "",
    @SerialName("point") val point: String = ""
) {
    companion object {
        /**
         * One shared instance carries the all-empty defaults, so callers need not build a new
         * object each time.
         */
        val EMPTY = MembershipPointDto()
    }
}
