/*
 * Serializable code-and-message result; missing fields decode as empty strings.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PayAuthResultModel(
    val code: String = "",
    val message: String = "",
)
