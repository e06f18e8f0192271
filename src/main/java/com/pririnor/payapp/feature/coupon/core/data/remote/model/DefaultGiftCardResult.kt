/*
 * Serializable gift card result; every field has a default, so any key may be missing from the
 * payload.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import result.ResultStatus

@Serializable
data class DefaultGiftCardResult(
    val rtn: Int = 0,
    override val status: String = "",
    val sessionKey: String? = null,
    val url: String? = null,
    val fdsBlockUrl: String? = null,
    val detailGiftUrl: String? = null
) : ResultStatus {
    /**
     * ResultStatus code mirrors rtn, so it reads 0 when rtn is absent.
     */
    override val code: Int get() = rtn
}
