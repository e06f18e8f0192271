/*
 * Decoded reply carrying a code and message; result becomes null when absent.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class InitializeConfigsResponse(
    val code: String,
    val message: String,
    val result: InitializeConfigsResult? = null
)
