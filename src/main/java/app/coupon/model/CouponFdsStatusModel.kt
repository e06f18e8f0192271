/*
 * Pairs a coupon FDS auth level with a uuid string.
 */
package app.coupon.model

import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponFdsAuthLevel

data class CouponFdsStatusModel(
    val authLevel: CouponFdsAuthLevel,

    val uuid: String,
)
