/*
 * Serializable response carrying a challenge string, message and fail code.
 */
package com.pririnor.welritec.auth.bio.domain.entity

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to empty strings, but explicit nulls stay null.
 */
@Serializable
data class CreateChallengeResult(
    val challenge: String? = "",
    val message: String? = "",
    val failCode: String? = ""

)
