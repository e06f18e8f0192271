/*
 * Copies every field of an on-site coupon properties DTO into the model of the same shape. There
 * is no parsing, defaulting or renaming, so each model field holds exactly the DTO value.
 */
package app.coupon.mapper2

import app.coupon.model.OnSiteCouponPropertiesModel
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.coupon.core.data.remote.model.OnSiteCouponPropertiesDto

/**
 * A stateless object, so one instance serves all callers. OnSiteCouponMapper calls it for each
 * coupon whose DTO carries properties.
 */
object OnSiteCouponPropertiesMapper : OneWayMapper<OnSiteCouponPropertiesDto, OnSiteCouponPropertiesModel> {
    override fun map(from: OnSiteCouponPropertiesDto): OnSiteCouponPropertiesModel {
        // A field added to both DTO and model needs a matching argument here, because nothing is
        // copied automatically.
        return OnSiteCouponPropertiesModel(
            usageSeq = from.usageSeq,
            usageName = from.usageName,
            usageCategoryId = from.usageCategoryId,
            countryCode = from.countryCode,
            partnerCode = from.partnerCode,
            affiliationYn = from.affiliationYn,
            offlineOnly = from.offlineOnly,
            squareLogoImageUrl = from.squareLogoImageUrl,
            rectangularLogoImageUrl = from.rectangularLogoImageUrl,
            whiteGroundRectangularLogoImageUrl = from.whiteGroundRectangularLogoImageUrl,
            isSpecial = from.isSpecial,
            discountType = from.discountType,
            productName = from.productName,
            productImageUrl = from.productImageUrl,
            barcodeNo = from.barcodeNo,
            requirementText = from.requirementText,
            contactText = from.contactText,
            cautionText = from.cautionText
        )
    }
}
