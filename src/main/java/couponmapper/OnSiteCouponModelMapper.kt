/*
 * Converts one persisted on-site coupon into its domain entity in a single map call. Every
 * top-level value is copied unchanged except the status and the optional properties block. The
 * status code is resolved through OnSiteCouponStatus.fromCode and must resolve. The properties are
 * rebuilt into OnSiteCouponProperties with the same field names.
 */
package couponmapper

import app.coupon.model.OnSiteCouponModel
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCoupon
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCouponProperties
import com.pririnor.payapp.feature.coupon.core.domain.entity.OnSiteCouponStatus

/** Stored on-site coupon to the domain coupon; the status code must name an OnSiteCouponStatus. */
object OnSiteCouponModelMapper : OneWayMapper<OnSiteCouponModel, OnSiteCoupon> {
    /**
     * requireNotNull turns a null from fromCode into an IllegalArgumentException whose message
     * carries the raw stored code. A coupon with an unrecognised status therefore stops the
     * conversion instead of producing an entity without a status.
     */
    override fun map(from: OnSiteCouponModel): OnSiteCoupon = OnSiteCoupon(
        couponNo = from.couponNo,
        pubtNo = from.pubtNo,
        couponStatus = requireNotNull(OnSiteCouponStatus.fromCode(from.couponStatus)) {
            "Unknown on-site coupon status ${from.couponStatus}"
        },
        discountMethodClass = from.discountMethodClass,
        discountValue = from.discountValue,
        discountAmount = from.discountAmount,
        discountBasisAmount = from.discountBasisAmount,
        validityPeriodStartDateTime = from.validityPeriodStartDateTime,
        validityPeriodEndDateTime = from.validityPeriodEndDateTime,
        lastStatusChangeDateTime = from.lastStatusChangeDateTime,
        properties = from.properties?.let {
            // Runs only when the model's properties are non-null, through let on a safe call. A
            // coupon stored without properties maps to properties = null, not to an empty
            // properties object.
            OnSiteCouponProperties(
                usageSeq = it.usageSeq,
                usageName = it.usageName,
                usageCategoryId = it.usageCategoryId,
                countryCode = it.countryCode,
                partnerCode = it.partnerCode,
                affiliationYn = it.affiliationYn,
                offlineOnly = it.offlineOnly,
                squareLogoImageUrl = it.squareLogoImageUrl,
                rectangularLogoImageUrl = it.rectangularLogoImageUrl,
                whiteGroundRectangularLogoImageUrl = it.whiteGroundRectangularLogoImageUrl,
                isSpecial = it.isSpecial,
                discountType = it.discountType,
                productName = it.productName,
                productImageUrl = it.productImageUrl,
                barcodeNo = it.barcodeNo,
                requirementText = it.requirementText,
                contactText = it.contactText,
                cautionText = it.cautionText,
            )
        },
    )
}
