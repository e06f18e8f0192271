package app.coupon.mapper2

import app.coupon.model.PlaceCouponModel
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.core.util.PayServerDateUtil
import com.pririnor.payapp.feature.coupon.core.data.remote.model.PlaceCouponDto

/**
 * Every model this mapper produces carries the userKey given at construction.
 */
class PlaceCouponMapper(private val userKey: String) : OneWayMapper<PlaceCouponDto, PlaceCouponModel> {
    override fun map(from: PlaceCouponDto): PlaceCouponModel {
        // Download, start and end times are required. If any of them fails to parse, a
        // RuntimeException naming the field and its raw text is thrown, and the whole coupon fails
        // to map. Only the deleted time may stay null when parsing fails. Missing gift options
        // become an empty list, and newlyAdded always starts false.
        return PlaceCouponModel(
            couponSeq = from.couponSeq,
            couponType = from.couponType,
            couponUseType = from.couponUseType,
            discountValue = from.discountValue,
            giftOptions = from.giftOptions ?: listOf(),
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
            couponDownloadedDateTime = PayServerDateUtil.parseIsoDateTime(from.couponDownloadedDateTime)?.time
                ?: throw RuntimeException("Failed to parse couponDownloadedDateTime (${from.couponDownloadedDateTime})."),
            couponStartDateTime = PayServerDateUtil.parseIsoDateTime(from.couponStartDateTime)?.time
                ?: throw RuntimeException("Failed to parse couponStartDateTime (${from.couponStartDateTime})."),
            couponEndDateTime = PayServerDateUtil.parseIsoDateTime(from.couponEndDateTime)?.time
                ?: throw RuntimeException("Failed to parse couponEndDateTime (${from.couponEndDateTime})."),
            couponDeletedDateTime = PayServerDateUtil.parseIsoDateTime(from.couponDeletedDateTime)?.time,
            displayBenefit = from.displayBenefit,
            displayAbbrUseCondition = from.displayAbbrUseCondition,
            displayUseConditions = from.displayUseConditions,
            detailLandingUrl = from.detailLandingUrl,
            usableLandingUrl = from.usableLandingUrl,
            newlyAdded = false,
            userKey = userKey,
        )
    }
}
