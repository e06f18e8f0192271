/*
 * Orders on-site coupons first by a status group taken from each coupon's status and the current
 * date, then by a time chosen for that group, with nulls last. toStatusOrder calls
 * DateUtil.daysUntil on every comparison. The grouping therefore depends on when the sort runs,
 * and a coupon can move from unused to expired on a later sort.
 */
package app.coupon

import com.pririnor.payapp.core.util.DateUtil
import com.pririnor.payapp.feature.coupon.core.domain.OnSiteCouponStatusOrder
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCoupon
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCouponStatus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnSiteCouponComparator @Inject constructor() : Comparator<OnSiteCoupon?> {
  override fun compare(
    coupon1: OnSiteCoupon?,
    coupon2: OnSiteCoupon?
  ): Int {

    if (coupon1 == null && coupon2 == null) {
      return 0
    }
    if (coupon1 == null) {
      return 1
    }
    if (coupon2 == null) {
      return -1
    }

    val firstStatusOrder = coupon1.toStatusOrder()
    val secondStatusOrder = coupon2.toStatusOrder()

    // Groups sort in ascending order of their order property, and coupons in the same group fall
    // through to the tie-breakers below.
    val orderCompare = firstStatusOrder.order - secondStatusOrder.order
    if (orderCompare != 0) {
      return orderCompare
    }

    return when (firstStatusOrder) {
      OnSiteCouponStatusOrder.NOT_USED -> {
        val firstIsSpecial =
          coupon1.properties?.isSpecial == true
        val secondIsSpecial =
          coupon2.properties?.isSpecial == true

        // Special coupons first, then by validity end
        when {
          firstIsSpecial && secondIsSpecial.not() -> -1
          firstIsSpecial.not() && secondIsSpecial -> 1
          else -> compareNullableLongs(
            coupon1.validityPeriodEndDateTime,
            coupon2.validityPeriodEndDateTime
          )
        }
      }
      // Used coupons, like expired ones and the remaining group, sort by last status change,
      // earliest first, with missing times last.
      OnSiteCouponStatusOrder.USED -> compareNullableLongs(
        coupon1.lastStatusChangeDateTime,
        coupon2.lastStatusChangeDateTime
      )
      OnSiteCouponStatusOrder.EXPIRED -> compareNullableLongs(
        coupon1.lastStatusChangeDateTime,
        coupon2.lastStatusChangeDateTime
      )
      else -> compareNullableLongs(
        coupon1.lastStatusChangeDateTime,
        coupon2.lastStatusChangeDateTime
      )
    }
  }

  // Nulls sort last
  fun compareNullableLongs(
    first: Long?,
    second: Long?
  ): Int {
    return when {
      first == null && second == null -> 0
      first == null -> 1
      second == null -> -1
      // For example, 5 versus 9 returns -1, so the smaller time goes first.
      first < second -> -1
      first > second -> 1
      else -> 0
    }
  }

  fun Long?.unwrapOrZero() = this ?: 0L

  fun OnSiteCoupon.toStatusOrder(): OnSiteCouponStatusOrder = when (couponStatus) {
    OnSiteCouponStatus.USE -> OnSiteCouponStatusOrder.USED
    OnSiteCouponStatus.CANCEL,
    OnSiteCouponStatus.RECALL,
    OnSiteCouponStatus.DESTRUCTION -> OnSiteCouponStatusOrder.ETC

    OnSiteCouponStatus.ISSUE,
    OnSiteCouponStatus.POSSESSION -> {
      // A null end date becomes Int.MAX_VALUE remaining days, so an issued or possessed coupon
      // with no end date is never grouped as expired.
      val remainDays = calculateRemainDays(validityPeriodEndDateTime)
      if (remainDays < 0) {
        OnSiteCouponStatusOrder.EXPIRED
      } else {
        OnSiteCouponStatusOrder.NOT_USED
      }
    }
  }

  fun calculateRemainDays(remainDays: Long?) =
    remainDays?.let { DateUtil.daysUntil(it) } ?: Int.MAX_VALUE
}
