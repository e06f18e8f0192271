/*
 * Adapts a place coupon entity to the coupon list item contract, keyed by type 3 and the coupon
 * sequence number. Used and expired are decided by comparing the coupon's raw status code with
 * codes from PlaceCouponStatus, and validity is resolved through PlaceCouponStatus.fromCode. Dates
 * and day counts are derived lazily from the coupon's start and end timestamps and stay fixed
 * after first access. isNear is only carried as data here.
 */
package coupon.ui.model

import com.pririnor.payapp.core.util.DateUtil
import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceCoupon
import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceCouponStatus
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponCardUiState
import java.util.Date

data class PlaceCouponUiModel(val coupon:PlaceCoupon,val isNear:Boolean = false):CouponUiModel {
    override val data:Any = coupon;
    override val key:CouponUiKey = CouponUiKey(3,coupon.couponSeq.toString());
    override val cardUiState:CouponCardUiState = CouponCardUiState.NONE;

    /**
     * Compares raw codes, so a status code that matches neither EXPIRED nor USED makes both checks
     * false.
     */
    override fun isExpired(): Boolean {
        return coupon.userCouponStatus== PlaceCouponStatus.EXPIRED.code
    }

    override fun isUsed(): Boolean {
        return coupon.userCouponStatus== PlaceCouponStatus.USED.code
    }
    /**
     * Any daysLeft up to 7 counts, including negative values for coupons already past their end.
     */
    fun isExpiringSoon(): Boolean {
        val daysUntil: Int = this.daysLeft
        return daysUntil <= 7
    }

    val daysLeft: Int by lazy { DateUtil.daysUntil(coupon.couponEndDateTime) }

    val dayCount: Int by lazy { DateUtil.hoursUntil(coupon.couponEndDateTime) }

    val expiryDate: java.util.Date by lazy { Date(coupon.couponEndDateTime) }

    val issueDate: java.util.Date by lazy { Date(coupon.couponStartDateTime) }

    /**
     * Evaluated once on first access and cached for the life of this instance.
     */
    val valid: Boolean by lazy {
        PlaceCouponStatus.fromCode(coupon.userCouponStatus).isValid()
    }
}
