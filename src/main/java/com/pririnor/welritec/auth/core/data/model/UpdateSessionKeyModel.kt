/*
 * Serializable session key and fail code, each defaulting to empty when absent; only failCode may
 * be null.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateSessionKeyModel(
    val sessionKey: String = "",
    val failCode: String? = "",
)
