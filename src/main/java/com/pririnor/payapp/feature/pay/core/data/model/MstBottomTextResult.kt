/*
 * Serializable ad content: fixed and linkable text and image URLs, plus the target URL for the
 * linkable text.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so JSON with missing keys still decodes.
 */
@Serializable
data class MstBottomTextResult(
    val staticAdText: String = "",
    val linkableAdText: String = "",
    val staticAdImgUrl: String = "",
    val linkableAdImgUrl: String = "",
    val linkableAdTextLinkUrl: String = "",
)
