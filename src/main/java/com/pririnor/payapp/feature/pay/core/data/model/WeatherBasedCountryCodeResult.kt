/*
 * Serializable payload holding a country code, which is empty when the field is absent.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WeatherBasedCountryCodeResult(
    val countryCode: String = "",
)
