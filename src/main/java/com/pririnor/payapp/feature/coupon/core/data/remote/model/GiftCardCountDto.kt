/*
 * Holds a gift card count together with a numeric result code, read from the JSON key "rtn", and a
 * status string.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import result.ResultStatus

@Serializable
class GiftCardCountDto(
    @SerialName("rtn")
    override val code: Int,
    override val status: String,
    val count: Int,
): ResultStatus
