package com.pririnor.payapp.feature.coupon.ui.detail

import coupon.ui.model.CouponUiModel

/**
 * Filter used by `createPreviewCardList`; accepts every coupon.
 */
internal object CreatePreviewCardListFilterCoupon : (CouponUiModel) -> Boolean {
    /**
     * Returns true unconditionally, so no coupon is excluded from the preview.
     */
    override fun invoke(coupon: CouponUiModel): Boolean = true
}
