/*
 * Serializable pay point value kept as text, defaulting to "0" when absent.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayPointResult(
    val payPoint: String = "0"
)
