/*
 * Orders coupon-and-brand pairs for a list. Nulls go last, then pairs are ordered by receiving
 * status through receivingPriority, then by a date that depends on the status, then by order
 * creation time. The class keeps no state, so the single injected instance can be shared by every
 * sort.
 */
package app.coupon

import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponAndBrand
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponReceivingStatus
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Null entries sort last; coupons awaiting receipt or approval precede received ones, and order
 * date-time breaks any remaining tie.
 */
@Singleton
class CouponAndBrandComparator @Inject constructor() : Comparator<CouponAndBrand?> {
  override fun compare(couponAndBrand1: CouponAndBrand?, couponAndBrand2: CouponAndBrand?): Int {

    if (couponAndBrand1 == null && couponAndBrand2 == null) {
      return 0
    }
    if (couponAndBrand1 == null) {
      return 1
    }
    if (couponAndBrand2 == null) {
      return -1
    }

    val firstReceivingStatusOrder = couponAndBrand1.coupon.receivingStatus
    val secondReceivingStatusOrder = couponAndBrand2.coupon.receivingStatus

    // Priority is 0 for the two waiting statuses and 1 for RECEIVED, so the difference is -1, 0 or
    // 1. For example, waiting versus received gives 0 - 1 = -1, which puts the waiting coupon
    // first.
    val orderCompare = receivingPriority(firstReceivingStatusOrder) -
      receivingPriority(secondReceivingStatusOrder)
    if (orderCompare != 0) {
      return orderCompare
    }

    // Not yet received: later deadline first; received: earlier receipt first
    if (receivingPriority(firstReceivingStatusOrder) == 0) {
      val deadlineCompare =
        couponAndBrand1.coupon.receivingDueDateTime - couponAndBrand2.coupon.receivingDueDateTime
      if (deadlineCompare != 0L) {
        // A positive difference means the first deadline is later, so this returns -1 to put that
        // coupon ahead.
        return if (deadlineCompare > 0L) -1 else 1
      }
    } else {
      val receivedCompare =
        couponAndBrand1.coupon.receivedDateTime - couponAndBrand2.coupon.receivedDateTime
      if (receivedCompare != 0L) {
        return if (receivedCompare > 0L) 1 else -1
      }
    }

    return couponAndBrand1.coupon.productOrderCreatedDateTime.compareTo(couponAndBrand2.coupon.productOrderCreatedDateTime)
  }

  fun receivingPriority(order: CouponReceivingStatus): Int = when (order) {
    CouponReceivingStatus.WAIT_FOR_RECEIVING,
    CouponReceivingStatus.WAIT_FOR_APPROVAL -> 0

    CouponReceivingStatus.RECEIVED -> 1
  }
}
