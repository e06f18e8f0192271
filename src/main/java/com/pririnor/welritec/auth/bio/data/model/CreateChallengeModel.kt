/*
 * Serializable challenge response; each nullable field defaults to an empty string when absent.
 */
package com.pririnor.welritec.auth.bio.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CreateChallengeModel(
    val challenge: String? = "",
    val failCode: String? = "",
    val message: String? = ""
)
