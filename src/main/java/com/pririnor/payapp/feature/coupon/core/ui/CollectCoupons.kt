/*
 * Hands a merged coupon list to assign on the view model's coupon state.
 */
package com.pririnor.payapp.feature.coupon.core.ui

import com.pririnor.payapp.common.support.assign
import coupon.ui.model.CouponUiModel

internal suspend fun CouponViewModel.collectCoupons(coupons: List<CouponUiModel>) {
    _couponsState.assign(coupons)
}
