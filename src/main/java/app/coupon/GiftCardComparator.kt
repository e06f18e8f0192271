/*
 * Sorts gift cards so the most recently sent comes first, with null cards after all others.
 */
package app.coupon

import com.pririnor.payapp.feature.coupon.core.domain.entity.GiftCard
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GiftCardComparator @Inject constructor() : Comparator<GiftCard?> {
  override fun compare(
    giftCard1: GiftCard?,
    giftCard2: GiftCard?
  ): Int {

    if (giftCard1 == null && giftCard2 == null) {
      return 0
    }
    if (giftCard1 == null) {
      return 1
    }
    if (giftCard2 == null) {
      return -1
    }

    val firstSendDatetime = giftCard1.sentDateTime
    val secondSendDatetime = giftCard2.sentDateTime

    // Latest sent first
    val dateCompare = (firstSendDatetime - secondSendDatetime)
    // A negative difference means card 1 was sent earlier. For example, 100 - 200 = -100, so this
    // returns 1 and places card 1 after card 2.
    if (dateCompare < 0) {
      return 1
    }
    if (dateCompare > 0) {
      return -1
    }
    return 0
  }
}
