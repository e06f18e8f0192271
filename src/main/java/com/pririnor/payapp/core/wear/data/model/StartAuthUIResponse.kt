/*
 * Serializable reply matched to its request through requestId; statusDetail is read and written
 * under the JSON key errorMessage, and currentStatus defaults to STATUS_NONE.
 */
package com.pririnor.payapp.core.wear.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import message.RequestIdHolder

@Serializable
data class StartAuthUIResponse(
    val clientNodeId: String,
    override val requestId: Int,
    val currentStatus: Int = -1,
    @SerialName("errorMessage")
    val statusDetail: String = ""
) : RequestIdHolder {
    companion object {
        // Default value of currentStatus
        const val STATUS_NONE = -1
        /**
         * Set statuses run from 0 to 3, one above the other.
         */
        const val STATUS_FIRST = 0
        const val STATUS_SECOND = 1
        const val STATUS_THIRD = 2
        const val STATUS_FOURTH = 3
    }
}
