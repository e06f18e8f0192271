/*
 * Carries decoded countries, continent groups and payment methods for overseas payment.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "countries" is read into the property named counties.
 */
@Serializable
data class NPayOverseasConfigurationsResult(
    @SerialName("countries")
    val counties: List<NPayOverseasCountry>,
    val continentGroups: List<NPayOverseasContinentGroup>,
    val paymentMethods: List<NPaySupportedPayMethods>,
)
