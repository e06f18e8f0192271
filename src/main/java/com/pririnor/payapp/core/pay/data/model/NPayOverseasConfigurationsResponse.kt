/*
 * Decodes a response whose code and message implement api.ApiResponse and whose result holds the
 * payload; each field has a default, used when the input omits it.
 */
package com.pririnor.payapp.core.pay.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayOverseasConfigurationsResponse(
    override val code: String = "",
    override val message: String = "",
    val result: NPayOverseasConfigurationsResult = NPayOverseasConfigurationsResult()
) : api.ApiResponse
