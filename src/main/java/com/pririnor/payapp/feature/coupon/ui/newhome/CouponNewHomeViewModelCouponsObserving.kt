/*
 * Suspends while emitting an observed coupon list into the view model's on-site coupons state.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome

import com.pririnor.payapp.common.support.emitData
import coupon.ui.model.CouponUiModel

internal suspend fun CouponNewHomeViewModel.emitObservedCoupons(
    coupons: List<CouponUiModel>,
) {
    onSiteCouponsState.emitData(coupons)
}
