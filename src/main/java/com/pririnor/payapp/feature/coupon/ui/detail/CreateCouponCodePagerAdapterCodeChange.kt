package com.pririnor.payapp.feature.coupon.ui.detail

import coupon.ui.model.CouponUiModel

/**
 * Passes barcode changes of the coupon code pager adapter created in
 * `createCouponCodePagerAdapter` on to the listener.
 */
internal class CreateCouponCodePagerAdapterCodeChange(
    private val holder: CouponDetailCodeViewHolder,
) : (CouponUiModel, String) -> Unit {
    override fun invoke(coupon: CouponUiModel, barcode: String) {
        // Every barcode change is forwarded; unlike the click handler, no usability check applies
        // here.
        holder.listener.onCouponCodeChanged(coupon, barcode)
    }
}
