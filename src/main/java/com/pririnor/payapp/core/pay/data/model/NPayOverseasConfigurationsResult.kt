/*
 * Serializable result that carries overseas countries, continent groups and supported payment
 * methods together.
 */
package com.pririnor.payapp.core.pay.data.model

import kotlinx.serialization.Serializable

/**
 * Because of these defaults, fields missing from the payload decode as empty lists.
 */
@Serializable
data class NPayOverseasConfigurationsResult(
    val countries: List<NPayOverseasCountry> = emptyList(),
    val continentGroups: List<NPayOverseasContinentGroup> = emptyList(),
    val paymentMethods: List<NPaySupportedPayMethods> = emptyList(),
)
