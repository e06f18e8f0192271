/*
 * Maps serialized "code" and "name" keys onto a continent's code and name properties.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NPayOverseasContinentModel(
    @SerialName("code") val continentCode: String,
    @SerialName("name") val continentName: String,
)
