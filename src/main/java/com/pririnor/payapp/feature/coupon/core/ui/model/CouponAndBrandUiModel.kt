/*
 * Wraps one coupon with its optional brand, pending tasks, parsed brand color and card state for
 * display, and derives status flags from the coupon. Lazy values are computed on first access and
 * then kept for the instance's life, so they do not change as time passes.
 */
package com.pririnor.payapp.feature.coupon.core.ui.model

import androidx.annotation.ColorInt
import androidx.compose.runtime.Immutable
import com.pririnor.payapp.core.util.TimeUtils
import com.pririnor.payapp.feature.coupon.core.domain.entity.Brand
import com.pririnor.payapp.feature.coupon.core.domain.entity.Coupon
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTask
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponReceivingStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponStatus
import java.util.Date

@Immutable
data class CouponAndBrandUiModel(
    val coupon: Coupon,
    val brand: Brand?,
    val pendingTasks: List<CouponPendingTask>,
    @ColorInt val brandColorParsed: Int,
    override val cardUiState: CouponCardUiState
) : CouponUiModel {
    /**
     * The first argument is 0 here, 2 for gift cards and 3 for place coupons.
     */
    override val key: CouponKey = CouponKey(0, coupon.id)

    override val data: Coupon
        get() = coupon

    val remainDays: Int by lazy {
        TimeUtils.calculateRemainDays(coupon.expiryDate)
    }

    val expiryDateObj: Date by lazy {
        Date(coupon.expiryDate)
    }

    val receivingDueDateObj: Date by lazy {
        Date(coupon.receivingDueDate)
    }
    /**
     * Only negative values count, so a coupon with 0 remaining days is not yet expired.
     */
    override val isExpired: Boolean by lazy { remainDays < 0 }

    val isWaitingGift: Boolean by lazy { isWaitingForReceiving() || isWaitingForApproval() }
    /**
     * Because && binds before ||, a gift still waiting for receiving or approval counts as valid
     * even when it is used or has remainDays of -3.
     */
    val isValid: Boolean by lazy { isWaitingGift || !isUsed && !isExpired }

    override val isUsed: Boolean
        get() = coupon.status == CouponStatus.USED

    fun isWaitingForReceiving(): Boolean {
        return coupon.receivingStatus == CouponReceivingStatus.WAIT_FOR_RECEIVING
    }

    fun isWaitingForApproval(): Boolean {
        return coupon.receivingStatus == CouponReceivingStatus.WAIT_FOR_APPROVAL
    }

    fun getBrandName(): String? {
        // A blank brand name falls through to the coupon's own name; for example, " " and "Cafe"
        // give "Cafe", and two blank names give null.
        return brand?.name?.takeIf { it.isNotBlank() } ?: coupon.brandName?.takeIf { it.isNotBlank() }
    }

    companion object
}
