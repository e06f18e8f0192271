/*
 * Decodes a static-resources ApiResponse; its result map of strings stays empty when the JSON
 * omits it.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class NPayStaticResourcesResponse(
    override val code: String,
    override val message: String,
    val result: Map<String, String> = emptyMap(),
) : ApiResponse
