/*
 * Wraps a coupon entity with its optional brand, pending tasks and parsed brand colour as an item
 * for the coupon list. Its key is built from type 0 and the coupon's product order number. Status
 * checks read the coupon's status and receiving status. The date-derived values are computed
 * lazily, once per instance, from the coupon's timestamps, so they stay fixed for as long as the
 * instance lives.
 */
package coupon.ui.model

import com.pririnor.payapp.core.util.DateUtil
import com.pririnor.payapp.feature.coupon.core.domain.entity.Brand
import com.pririnor.payapp.feature.coupon.core.domain.entity.Coupon
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponPendingTask
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponReceivingStatus
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponStatus
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponCardUiState
import java.util.Date

data class CouponAndBrandUiModel(val coupon:Coupon,val brand:Brand?, val pendingTasks:List<CouponPendingTask>, val brandColorParsed:Int, override val cardUiState:CouponCardUiState = CouponCardUiState.NONE):CouponUiModel {
    override val data: Any = coupon;

    override val key: CouponUiKey = CouponUiKey(0, coupon.productOrderNo);

    /**
     * Prefers a non-blank name from the brand and falls back to the coupon's own brand name;
     * returns null when both are null or blank, e.g. a brand name of spaces with a coupon name "X"
     * yields "X".
     */
    fun getBrandName(): String? {
        val brand: Brand? = brand
        val brandName: String? = brand?.name
        if (brandName != null && brandName.isNotBlank()) {
            return brandName
        }
        val couponBrandName: String? = coupon.brandName
        if (couponBrandName == null || couponBrandName.isBlank()) {
            return null
        }
        return couponBrandName
    }

    override fun isUsed(): Boolean {
        return coupon.status === CouponStatus.USED
    }
    override fun isExpired(): Boolean {
        return this.expired
    }
    val daysLeft: Int by lazy { DateUtil.daysUntil(coupon.expiryDate) }

    val dayCount: Int by lazy { DateUtil.hoursUntil(coupon.expiryDate) }

    val expiryDate: Date by lazy { Date(coupon.receivingDueDateTime) }

    val issueDate: Date by lazy { Date(coupon.expiryDate) }

    /**
     * Only a negative daysLeft counts as expired, so a daysLeft of 0 is not yet expired.
     */
    private val expired: Boolean by lazy { this.daysLeft < 0 }

    /**
     * True when the coupon is pending, used or expired; being lazy, it keeps the value it had on
     * first read.
     */
    val isDisabled: Boolean by lazy { this.isPending || this.isUsed() || this.isExpired() }

    val isPending: Boolean by lazy { this.isWaitingForReceiving() || this.isWaitingForApproval() }

    fun isWaitingForApproval() :Boolean {
        return coupon.receivingStatus==CouponReceivingStatus.WAIT_FOR_APPROVAL
    }

    fun isWaitingForReceiving() : Boolean {
        return coupon.receivingStatus== CouponReceivingStatus.WAIT_FOR_RECEIVING
    }

    /**
     * Only coupons whose validity can be extended qualify; for those, any daysLeft up to 30
     * returns true, including negative values, e.g. 30 gives true and 31 gives false.
     */
    fun isRecentlyExpiring():Boolean {
        if(!coupon.validityPeriodExtensionAvailable) return false;
        return this.daysLeft <= EXPIRY_WARNING_DAYS;
    }


    fun isReceived():Boolean {
        return coupon.receivingStatus== CouponReceivingStatus.RECEIVED
    }

    /**
     * Decides brand presence from senderId rather than from the brand field.
     */
    fun hasBrand():Boolean {
        return coupon.senderId!=null;
    }

    /**
     * Uses a fixed 7-day threshold that does not depend on EXPIRY_WARNING_DAYS; a negative
     * daysLeft also returns true.
     */
    fun isExpiringSoon() :Boolean {
        return this.daysLeft <= 7;
    }

    companion object {
        const val EXPIRY_WARNING_DAYS:Int = 30;
    }
}
