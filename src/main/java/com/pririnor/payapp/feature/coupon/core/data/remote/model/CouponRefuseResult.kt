/*
 * Holds a coupon refusal response in which every field may be absent and then stays null.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CouponRefuseResult(
    val errorCode: String? = null,
    val errorMessage: String? = null,
    @SerialName("responseData")
    val data: CouponRefuseResultData? = null
)
