package com.pririnor.payapp.feature.coupon.ui.nearby.common

import androidx.annotation.StringRes
import coupon.R

/**
 * The tabs of the coupon benefits card: the benefit and coupon lists, the skeleton shown before
 * either has loaded, and NONE when the card is closed. [tabName] labels the tab switcher.
 */
enum class CouponBenefitsTab(@StringRes val tabName: Int) {
    NONE(0),
    SKELETON(0),
    BENEFIT(R.string.coupon_benefits_tab_benefit),
    COUPON(R.string.coupon_benefits_tab_coupon),
    ;

    companion object {
        /** Only the benefit and coupon tabs have loaded content. */
        fun isLoaded(tab: CouponBenefitsTab): Boolean = tab == BENEFIT || tab == COUPON
    }
}
