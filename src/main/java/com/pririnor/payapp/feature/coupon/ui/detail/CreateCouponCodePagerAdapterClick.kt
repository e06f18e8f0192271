package com.pririnor.payapp.feature.coupon.ui.detail

import android.view.View
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCouponStatus
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponAndBrandUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel

/**
 * Click handler of the coupon code pager adapter created in `createCouponCodePagerAdapter`.
 * Only clicks on coupons that can still be used are passed on to the listener.
 */
internal class CreateCouponCodePagerAdapterClick(
    private val holder: CouponDetailCodeViewHolder,
) : (CouponUiModel, View, String) -> Unit {
    override fun invoke(clickedCoupon: CouponUiModel, sharedView: View, barcode: String) {
        if (clickedCoupon is CouponAndBrandUiModel) {
            // A negative day count or a used coupon ends the click here; zero remaining days still
            // passes.
            if ((clickedCoupon.getRemainDays() < 0 || clickedCoupon.isUsed())) {
                return
            }
        } else {
            // Coupons of any other type are dropped without notifying the listener.
            val model = clickedCoupon as? OnSiteCouponUiModel ?: return
            // On-site coupons pass only when issuable and in ISSUE status.
            if ((!model.isIssuable() || model.coupon.status != OnSiteCouponStatus.ISSUE)) {
                return
            }
        }
        holder.listener.onCouponClicked(clickedCoupon, sharedView, barcode)
    }
}
