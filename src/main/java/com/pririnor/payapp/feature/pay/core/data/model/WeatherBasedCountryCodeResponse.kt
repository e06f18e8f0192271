/*
 * Serializable API response with code, message and a country-code result.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import api.ApiResponse
import kotlinx.serialization.Serializable

/**
 * A missing result field decodes to an empty result.
 */
@Serializable
data class WeatherBasedCountryCodeResponse(
    override val code: String,
    override val message: String,
    val result: WeatherBasedCountryCodeResult = WeatherBasedCountryCodeResult(),
) : ApiResponse
