/*
 * Carries family membership display data mapped one-to-one from JSON keys of the same names.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to an empty string, so a JSON object missing any key still decodes without
 * error.
 */
@Serializable
data class NPayFamilyMembershipValue(
    @SerialName("message")
    val message: String = "",
    @SerialName("colorCode")
    val colorCode: String = "",
    @SerialName("imageUrl")
    val imageUrl: String = "",
    @SerialName("link")
    val link: String = "",
    @SerialName("clickCode")
    val clickCode: String = "",
)
