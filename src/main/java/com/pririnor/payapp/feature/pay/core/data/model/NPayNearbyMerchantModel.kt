/*
 * Holds one nearby merchant entry decoded from JSON, with the wire key displayImageSrc mapped to
 * imageSrc.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except badge has no default, so a payload that lacks one fails to decode, while
 * badge may be absent or null.
 */
@Serializable
data class NPayNearbyMerchantModel(
    @SerialName("title")
    val title: String,
    @SerialName("distance")
    val distance: String,
    @SerialName("displayImageSrc")
    val imageSrc: String,
    @SerialName("reviewCount")
    val reviewCount: Int,
    @SerialName("placeUrl")
    val placeUrl: String,
    @SerialName("badge")
    val badge: NPayNearbyMerchantBadgeModel? = null
)
