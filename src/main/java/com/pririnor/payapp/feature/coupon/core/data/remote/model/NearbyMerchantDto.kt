/*
 * Holds one nearby merchant decoded from JSON, renaming the keys title, imageSrc and placeUrl to
 * clearer property names.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without SerialName use their own names as JSON keys; distance stays text.
 */
@Serializable
data class NearbyMerchantDto (
    @SerialName("title") val name: String,
    val distance: String,
    val reviewCount: Int,
    @SerialName("imageSrc") val storeImageUrl: String,
    @SerialName("placeUrl") val storeWebUrl: String
)
