/*
 * Models the reply to a coupon accept request: optional error code and message, plus a payload
 * read from "responseData".
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any of these keys still decodes.
 */
@Serializable
data class CouponAcceptResult(
    val errorCode: String? = null,
    val errorMessage: String? = null,
    @SerialName("responseData")
    val data: CouponAcceptResultData? = null,
)
