package com.pririnor.payapp.feature.coupon.ui.detail

import com.pririnor.payapp.feature.coupon.core.ui.model.CouponAndBrandUiModel

/**
 * Filter used by `createPreviewCardList`; accepts every model.
 */
internal object CreatePreviewCardListFilterModel : (CouponAndBrandUiModel) -> Boolean {
    /**
     * Returns true unconditionally, so every model is kept, whatever its state.
     */
    override fun invoke(model: CouponAndBrandUiModel): Boolean = true
}
