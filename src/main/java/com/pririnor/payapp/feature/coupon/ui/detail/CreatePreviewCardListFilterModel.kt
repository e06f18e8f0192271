package com.pririnor.payapp.feature.coupon.ui.detail

import coupon.ui.model.CouponAndBrandUiModel

/**
 * Filter used by `createPreviewCardList`; accepts every model.
 */
internal object CreatePreviewCardListFilterModel : (CouponAndBrandUiModel) -> Boolean {
    /**
     * Returns true unconditionally, so every model is kept, whatever its state.
     */
    override fun invoke(model: CouponAndBrandUiModel): Boolean = true
}
