/*
 * Serializable pair of a code and a message; decoding fails if either field is absent.
 */
package com.pririnor.payapp.feature.noti.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse(
    val code: String,
    val message: String
)
