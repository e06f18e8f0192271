/*
 * Carries one required resultCode string through kotlinx.serialization encoding and decoding.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class BaseResult(
    val resultCode: String,
)
