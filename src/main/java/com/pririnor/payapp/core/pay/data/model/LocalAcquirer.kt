/*
 * Serializable pair of acquirer name and logo URL; both fields fall back to empty strings when
 * missing from the input.
 */
package com.pririnor.payapp.core.pay.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalAcquirer(
    val acquirerName: String = "",
    val acquirerLogoUrl: String = ""
)
