package com.pririnor.payapp.feature.coupon.ui

import coupon.ui.model.CouponUiModel

/**
 * Where the coupon tab stands: back on the list ([Reset], with an optional payload), or on the
 * detail of one of [Coupons.allCoupons], opened at [Coupons.defaultIndex] for [Coupons.defaultReason].
 */
sealed class CouponNavState {
    data class Reset(val payload: Any?) : CouponNavState()

    data class Coupons(
        val defaultIndex: Int,
        val defaultReason: Int,
        val allCoupons: List<CouponUiModel>,
    ) : CouponNavState()
}
