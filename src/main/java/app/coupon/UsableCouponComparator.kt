/*
 * Sorts place coupons by earliest end time, then by latest download time, with null coupons last.
 */
package app.coupon

import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceCoupon
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UsableCouponComparator @Inject constructor() : Comparator<PlaceCoupon?> {

  override fun compare(
    coupon1: PlaceCoupon?,
    coupon2: PlaceCoupon?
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

    // Earliest end date first, then latest downloaded first
    val endDateCompare = compareNullableLongs(
      coupon1.couponEndDateTime,
      coupon2.couponEndDateTime
    )
    if (endDateCompare != 0) {
      return endDateCompare
    }

    // The arguments are swapped to get descending order, and this also flips how nulls are placed.
    // A coupon with no download time returns -1 here and goes ahead of one that has it.
    return compareNullableLongs(
      coupon2.couponDownloadedDateTime,
      coupon1.couponDownloadedDateTime
    )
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
      first < second -> -1
      first > second -> 1
      else -> 0
    }
  }
}
