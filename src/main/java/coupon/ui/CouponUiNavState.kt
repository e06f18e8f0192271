/*
 * Immutable value pairing a coupon tab type with coupon and barcode indices.
 */
package coupon.ui

import com.pririnor.payapp.common.app.tab.coupon.CouponTabType

data class CouponUiNavState constructor(
    val couponTabType: CouponTabType,
    val couponIndex: Int,
    val couponBarcodeIndex: Int,
)
