package com.pririnor.payapp.feature.coupon.core.ui.model

import com.pririnor.payapp.core.util.DateUtil
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCoupon
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCouponStatus
import coupon.ui.model.CouponUiKey
import coupon.ui.model.CouponUiModel

/**
 * An on-site coupon as the coupon home and detail show it (key type 1, the coupon number as id).
 * The coupon kind comes from the discount method class, the discount kind from the properties'
 * discount type; a coupon without an end date never expires.
 */
data class OnSiteCouponUiModel(
    val coupon: OnSiteCoupon,
    override val cardUiState: CouponCardUiState = CouponCardUiState.NONE,
) : CouponUiModel {
    enum class CouponKinds { PRODUCT, PAYMENT }

    enum class DiscountKinds { AMOUNT, RATIO, GIFT }

    override val data: Any = coupon
    override val key: CouponUiKey = CouponUiKey(1, coupon.couponNo)

    val couponKind: CouponKinds
        get() = if (coupon.discountMethodClass == CouponKinds.PRODUCT.name) CouponKinds.PRODUCT else CouponKinds.PAYMENT

    val discountKind: DiscountKinds
        get() = DiscountKinds.values().firstOrNull { it.name == coupon.properties?.discountType } ?: DiscountKinds.AMOUNT

    val brandName: String? get() = coupon.properties?.usageName
    val giftName: String get() = coupon.properties?.usageName.orEmpty()
    val productName: String get() = coupon.properties?.productName.orEmpty()

    /** The amount for an amount discount, the rate (without fraction when whole) otherwise. */
    val discountValue: String
        get() = when (discountKind) {
            DiscountKinds.AMOUNT -> (coupon.discountAmount ?: coupon.discountValue.toLong()).toString()
            else -> coupon.discountValue.let { if (it % 1f == 0f) it.toInt().toString() else it.toString() }
        }

    val daysLeft: Int by lazy { coupon.validityPeriodEndDateTime?.let { DateUtil.daysUntil(it) } ?: Int.MAX_VALUE }
    val dayCount: Int by lazy { coupon.validityPeriodEndDateTime?.let { DateUtil.hoursUntil(it) } ?: Int.MAX_VALUE }

    /** Issued or held, so it can still be used. */
    val isAvailable: Boolean
        get() = coupon.couponStatus == OnSiteCouponStatus.ISSUE || coupon.couponStatus == OnSiteCouponStatus.POSSESSION

    val isUnexpired: Boolean get() = daysLeft >= 0

    /** Ratio and gift discounts show their discount label in the highlight colour instead of an amount. */
    val isHighlighted: Boolean get() = discountKind != DiscountKinds.AMOUNT

    override fun isExpired(): Boolean = isAvailable && !isUnexpired

    override fun isUsed(): Boolean = coupon.couponStatus == OnSiteCouponStatus.USE
}
