/*
 * Serializable extra holding a nextUrl, which decodes to an empty string when absent.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OverseasCodeFailExtra(
    val nextUrl: String = ""
)
