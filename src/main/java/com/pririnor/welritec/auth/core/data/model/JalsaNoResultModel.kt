/*
 * Serializable payload carrying only a code and message, with no result body; both default to
 * empty strings when missing.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class JalsaNoResultModel(
    val code: String = "",
    val message: String = "",
)
