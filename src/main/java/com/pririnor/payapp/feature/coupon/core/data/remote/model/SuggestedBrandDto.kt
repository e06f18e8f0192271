/*
 * Decodes one suggested brand from JSON, renaming its abbreviated keys; sequence and name must be
 * present, while any of the three logo URLs may be null.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuggestedBrandDto(
    @SerialName("brndSeq") val seq: String,
    @SerialName("brndNm") val name: String,
    @SerialName("brndLogoImgUrl") val logoUrlSmall: String?,
    @SerialName("brndLogoImgUrl2") val logoUrlMedium: String?,
    @SerialName("brndLogoImgUrl3") val logoUrlLarge: String?,
)
