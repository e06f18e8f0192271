/*
 * Serializable string-map payload whose message maps to the errorMessage key; both fields default
 * to null.
 */
package com.pririnor.payapp.common.app.banner.gfd.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GfdResponse(
    val data: Map<String, String>? = null,
    @SerialName("errorMessage")
    val message: String? = null
)
