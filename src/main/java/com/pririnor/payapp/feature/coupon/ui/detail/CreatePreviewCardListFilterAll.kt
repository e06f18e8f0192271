package com.pririnor.payapp.feature.coupon.ui.detail

import coupon.ui.model.CouponUiModel

/**
 * Filter used by `createPreviewCardList`; accepts every coupon.
 */
internal object CreatePreviewCardListFilterAll : (CouponUiModel) -> Boolean {
    /**
     * Returns true unconditionally; every coupon passes regardless of its state.
     */
    override fun invoke(coupon: CouponUiModel): Boolean = true
}
