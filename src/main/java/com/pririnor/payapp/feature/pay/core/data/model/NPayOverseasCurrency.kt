/*
 * Wraps a currency code so it decodes as a nested object.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayOverseasCurrency(
    val currencyCode: String,
)
