/*
 * Groups continents under a numbered group with a display name.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so each must be present when decoding.
 */
@Serializable
data class NPayOverseasContinentGroup(
    val groupNo: Int,
    val displayName: String,
    val continents: List<NPayOverseasContinentModel>,
)
