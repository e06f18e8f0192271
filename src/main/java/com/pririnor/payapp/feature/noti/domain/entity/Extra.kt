/*
 * Kotlinx-serializable wrapper holding one string field, which is empty when absent.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class Extra(
    val field: String = ""
)
