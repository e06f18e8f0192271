/*
 * Adds an FDS auth level, an optional session key and an optional target URL to a coupon API
 * failure, while the back-end fields stay null.
 */
package com.pririnor.payapp.feature.coupon.core.domain.exception

import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponFdsAuthLevel

class CouponFdsException(
    resultCode: String,
    resultMessage: String,
    val fdsLevel: CouponFdsAuthLevel,
    val sessionKey: String?,
    val targetUrl: String?,
) : CouponApiException(resultCode, resultMessage)
