/*
 * Holds a bottom banner's colour and text for its default and highlighted states.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

/**
 * Keys missing from the input decode as empty strings.
 */
@Serializable
data class MpmBottomBannerResourceModel(
    val defaultColor: String = "",
    val defaultText: String = "",
    val highlightedColor: String = "",
    val highlightedText: String = ""
)
