/*
 * Nested result holding a resultCode; resultValue becomes null when the field is missing.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class InitializeConfigsResult(
    val resultCode: String,
    val resultValue: InitializeConfigsResultValue? = null
)
