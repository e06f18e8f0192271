/*
 * Picks which detail sections the screen shows for one coupon and records that coupon as the
 * current one. The sections are built in a fresh list and assigned to sections once at the end, so
 * earlier sections are replaced whole rather than merged.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel
import coupon.ui.model.CouponAndBrandUiModel
import coupon.ui.model.CouponUiModel
import coupon.ui.model.GiftCardUiModel
import coupon.ui.model.PlaceCouponUiModel
import couponmodel.asPlaceCouponOrNull
import couponmodel.getBrandName

// Rebuilds the detail sections for the coupon at the given position, depending on its kind.
internal fun CouponDetailViewModel.changeCoupon(coupons: List<CouponUiModel>, position: Int) {
    // Throws if position is outside the list, since nothing checks the bounds first.
    val coupon = coupons[position]
    currentCoupon = coupon
    val list = ArrayList<CouponDetailSection>()
    if (coupon is CouponAndBrandUiModel) {
        list.add(CouponDetailSection.CouponsSection.CouponsItem(coupons, position))
        // A pending coupon keeps only the coupons section, with no nearby or suggested-brands
        // sections.
        if (!coupon.isPending) {
            if (coupon.getBrandName() != null) {
                list.add(CouponDetailSection.NearbySection.NearbyItem)
            }
            list.add(CouponDetailSection.SuggestedBrandsSection.Item)
        }
    } else if (coupon is OnSiteCouponUiModel) {
        list.add(CouponDetailSection.CouponsSection.CouponsItem(coupons, position))
        if (coupon.getBrandName() != null) {
            list.add(CouponDetailSection.NearbySection.NearbyItem)
        }
        list.add(CouponDetailSection.SuggestedBrandsSection.Item)
    } else if (coupon is GiftCardUiModel) {
        list.add(CouponDetailSection.CouponsSection.CouponsItem(coupons, position))
    } else if (coupon is PlaceCouponUiModel) {
        list.add(CouponDetailSection.PlaceCouponsSection.MapItems(coupons, position))
        val next = coupons.getOrNull(position)
        if (next != null) {
            val placeCoupon = next.asPlaceCouponOrNull()
            if (placeCoupon != null) {
                list.add(CouponDetailSection.UseConditionsSection.UseConditionsItem(placeCoupon))
            }
        }
    }
    // A coupon of none of the four handled kinds leaves the screen with an empty section list.
    sections = list
}
