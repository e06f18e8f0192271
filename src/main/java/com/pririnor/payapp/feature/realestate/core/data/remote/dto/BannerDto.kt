/*
 * Serializable banner model: icon and landing URLs, display text, plus nullable highlighted and
 * abbreviated variants of that text.
 */
package com.pririnor.payapp.feature.realestate.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class BannerDto(
    val iconUrl: String,
    val text: String,
    val textHighlighted: String?,
    val textAbbreviated: String?,
    val landingUrl: String,
)
