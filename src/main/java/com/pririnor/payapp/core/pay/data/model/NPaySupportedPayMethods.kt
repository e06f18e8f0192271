/*
 * Holds one supported pay method as decoded by kotlinx.serialization: a pay type, a display flag
 * and image, badge and text URLs, including usage-guide images per language. Every property has a
 * default, so a missing JSON key decodes to an empty string or false.
 */
package com.pririnor.payapp.core.pay.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NPaySupportedPayMethods(
    val payType: String = "",
    val badge: String = "",
    @SerialName("badgeUrl")
    val badgeLinkUrl: String = "",
    @SerialName("completeCpmImg")
    val completeCpmImgUrl: String = "",
    @SerialName("completeMpmImg")
    val completeMpmImgUrl: String = "",
    val display: Boolean = false,
    @SerialName("icon")
    val iconUrl: String = "",
    @SerialName("logo")
    val logoUrl: String = "",
    @SerialName("qrLogo")
    val qrLogoUrl: String = "",
    @SerialName("qrLogoJp")
    val qrLogoJpUrl: String = "",
    @SerialName("text")
    val descriptionText: String = "",
    @SerialName("usageGuideImgKr")
    val usageGuideKoreaImageUrl: String = "",
    @SerialName("usageGuideImgKrMain")
    val usageGuideKoreaMainImageUrl: String = "",
    @SerialName("usageGuideImgKrOthers")
    val usageGuideKoreaOthersImageUrl: String = "",
    @SerialName("usageGuideImgEn")
    val usageGuideUsImageUrl: String = "",
    @SerialName("usageGuideImgJp")
    val usageGuideJapanImageUrl: String = "",
    @SerialName("usageGuideImgCn")
    val usageGuideChinaImageUrl: String = ""
)
