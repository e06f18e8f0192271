package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable
import selbelor.AdError

/**
 * A body without result still decodes, falling back to a default result.
 */
@Serializable
data class WeatherBasedCountryCodeResponse(
    override val code: String,
    override val message: String,
    val result: WeatherBasedCountryCodeResult = WeatherBasedCountryCodeResult(),
) : AdError
