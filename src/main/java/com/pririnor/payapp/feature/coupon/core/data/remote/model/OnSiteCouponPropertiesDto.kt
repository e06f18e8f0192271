package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Remote payload describing the properties of an on-site coupon.
 */
@Serializable
class OnSiteCouponPropertiesDto(
    @SerialName("usageSeq")
    val usageSeq: String,
    @SerialName("usageName")
    val usageName: String,
    @SerialName("usageCategoryId")
    val usageCategoryId: String,
    @SerialName("countryCode")
    val countryCode: String = "KR",
    @SerialName("partnerCode")
    val partnerCode: String?,
    @SerialName("affiliationYn")
    val affiliationYn: Boolean,
    @SerialName("offlineOnly")
    val offlineOnly: Boolean,
    @SerialName("squareLogoImageUrl")
    val squareLogoImageUrl: String? = null,
    @SerialName("rectangularLogoImageUrl")
    val rectangularLogoImageUrl: String? = null,
    @SerialName("whiteGroundRectangularLogoImageUrl")
    val whiteGroundRectangularLogoImageUrl: String? = null,
    @SerialName("isSpecial")
    val isSpecial: Boolean,
    @SerialName("discountType")
    val discountType: String,
    @SerialName("productName")
    val productName: String? = null,
    @SerialName("productImageUrl")
    val productImageUrl: String? = null,
    @SerialName("barcodeNo")
    val barcodeNo: String,
    @SerialName("requirementText")
    val requirementText: String? = null,
    @SerialName("contactText")
    val contactText: String? = null,
    @SerialName("cautionText")
    val cautionText: String? = null,
)
