/*
 * Adapts a location-based coupon to the shared coupon UI model, always with no card state. It
 * derives validity, remaining days and date objects from the coupon's fields, with the lazy ones
 * fixed once first read.
 */
package com.pririnor.payapp.feature.coupon.core.ui.model

import androidx.compose.runtime.Immutable
import com.pririnor.payapp.core.util.TimeUtils
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponLocation
import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceCouponStatus
import java.util.Date

@Immutable
data class PlaceCouponUiModel(
    val coupon: CouponLocation,
    val isNear: Boolean,
) : CouponUiModel {
    override val key: CouponKey = CouponKey(3, coupon.id.toString())

    override val data: CouponLocation = coupon

    override val cardUiState: CouponCardUiState = CouponCardUiState.NONE

    val isValid: Boolean by lazy {
        // The first enum entry whose code matches decides the result.
        val code = coupon.statusCode
        // Status codes with no matching entry count as UNKNOWN
        (PlaceCouponStatus.values().firstOrNull { it.code == code } ?: PlaceCouponStatus.UNKNOWN).isValid
    }

    val remainDays: Int by lazy {
        TimeUtils.calculateRemainDays(coupon.validityPeriodEndDate)
    }

    val validityPeriodStartDateObj: Date by lazy {
        Date(coupon.validityPeriodStartDate)
    }
    val validityPeriodEndDateObj: Date by lazy {
        Date(coupon.validityPeriodEndDate)
    }

    /**
     * These compare the raw code directly, so an unmatched code is neither used nor expired,
     * unlike isValid, which maps it to UNKNOWN.
     */
    override val isUsed: Boolean
        get() = coupon.statusCode == PlaceCouponStatus.USED.code

    override val isExpired: Boolean
        get() = coupon.statusCode == PlaceCouponStatus.EXPIRED.code
}
