/*
 * Lists the states a coupon's detail view can take, for e-coupons, on-site coupons and gift cards,
 * plus shared states such as expired or used.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCouponStatus

sealed interface CouponState {

    object Empty : CouponState

    object Cancelled : CouponState

    object Unavailable : CouponState

    /**
     * status is meant to hold one of the STATUS_ constants (0 to 3), but the type does not check
     * the range.
     */
    data class ECouponAccepting(val status: Int) : CouponState {
        companion object {
            const val STATUS_NONE = 0
            const val STATUS_PENDING = 1
            const val STATUS_ACTIVE = 2
            const val STATUS_DONE = 3
        }
    }

    /**
     * Holds a list of barcode numbers, while the on-site variant holds a single one.
     */
    data class ECouponContent(
        val status: CouponStatus,
        val barcodeNos: List<String>
    ) : CouponState

    data class ECouponWaitForReceiving(
        val isGiftMessageShown: Boolean
    ) : CouponState

    data class OnSiteCouponContent(
        val status: OnSiteCouponStatus,
        val barcodeNo: String
    ) : CouponState

    object Expired : CouponState

    object Used : CouponState

    data class GiftCardWaitForReceiving(
        val isGiftMessageShown: Boolean
    ) : CouponState
}
