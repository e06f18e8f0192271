package com.pririnor.payapp.feature.coupon.ui

import coupon.ui.model.CouponUiModel

/** A one-off step of the coupon tab's navigation: a coupon was picked. */
sealed class CouponNavEvent {
    data class CouponSelected(val coupon: CouponUiModel) : CouponNavEvent()
}
