/*
 * Copies each field of the stored place coupon into a PlaceCoupon under the same name, with no
 * lookup, default or check. Any value the model holds, including null where the types allow it,
 * reaches the domain unchanged.
 */
package couponmapper

import app.coupon.model.PlaceCouponModel
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.PlaceCoupon

/** Stored place coupon to the domain coupon, field for field. */
object PlaceCouponModelMapper : OneWayMapper<PlaceCouponModel, PlaceCoupon> {
    /**
     * Named arguments keep each pairing explicit. A new PlaceCoupon parameter without a default
     * stops this from compiling until it is passed here; a new parameter with a default silently
     * takes that default.
     */
    override fun map(from: PlaceCouponModel): PlaceCoupon = PlaceCoupon(
        couponSeq = from.couponSeq,
        couponType = from.couponType,
        couponUseType = from.couponUseType,
        discountValue = from.discountValue,
        giftOptions = from.giftOptions,
        productImageUrl = from.productImageUrl,
        hasExpirationDateTime = from.hasExpirationDateTime,
        placeSeq = from.placeSeq,
        placeId = from.placeId,
        userCouponSeq = from.userCouponSeq,
        userCouponCode = from.userCouponCode,
        userCouponStatus = from.userCouponStatus,
        userCouponUsable = from.userCouponUsable,
        businessName = from.businessName,
        businessPlaceUrl = from.businessPlaceUrl,
        businessPlaceMapUrl = from.businessPlaceMapUrl,
        businessLatitude = from.businessLatitude,
        businessLongitude = from.businessLongitude,
        couponDownloadedDateTime = from.couponDownloadedDateTime,
        couponStartDateTime = from.couponStartDateTime,
        couponEndDateTime = from.couponEndDateTime,
        couponDeletedDateTime = from.couponDeletedDateTime,
        displayBenefit = from.displayBenefit,
        displayAbbrUseCondition = from.displayAbbrUseCondition,
        displayUseConditions = from.displayUseConditions,
        detailLandingUrl = from.detailLandingUrl,
        usableLandingUrl = from.usableLandingUrl,
    )
}
