/*
 * Serializable group of continents labelled by a display name and a group number; fields missing
 * from the payload take their defaults.
 */
package com.pririnor.payapp.core.pay.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayOverseasContinentGroup(
    val groupNo: Int = 0,
    val displayName: String = "",
    val continents: List<NPayOverseasContinentModel> = emptyList(),
)
