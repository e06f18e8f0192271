/*
 * Immutable display data for one coupon card in a widget: brand and item names and images, barcode
 * number, status, expiry text, brand colour, and its position within a coupon group.
 */
package com.pririnor.payapp.feature.coupon.core.domain.entity

import android.graphics.Color
import androidx.annotation.ColorInt

data class CouponWidgetCard(
    val couponOrderNo: String,
    val brandId: String,
    val couponBrandImageUrl: String = "",
    val couponItemImageUrl: String = "",
    val couponBrandName: String,
    val couponItemName: String,
    val barCodeNumber: String,
    val isCouponGroup: Boolean,
    val couponStatus: CouponWidgetCardStatus,
    val idxOfGroup: Int,
    val sizeOfGroup: Int,
    val expiresDate: String,
    @ColorInt val brandColor: Int
) {
    companion object {
        /**
         * Placeholder card with empty strings, Used status, group index and size of -1, and a
         * transparent colour.
         */
        val EMPTY = CouponWidgetCard(
            couponOrderNo = "",
            brandId = "",
            couponBrandImageUrl = "",
            couponItemImageUrl = "",
            couponBrandName = "",
            couponItemName = "",
            barCodeNumber = "",
            isCouponGroup = false,
            couponStatus = CouponWidgetCardStatus.Used,
            idxOfGroup = -1,
            sizeOfGroup = -1,
            expiresDate = "",
            brandColor = Color.TRANSPARENT
        )
    }
}
