/*
 * Serializable wrapper for the rate entries; a missing data list decodes as empty.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx

import kotlinx.serialization.Serializable

@Serializable
data class NowBriefFxRatesResultWrapper(
    val data: List<NowBriefFxRateDto> = emptyList(),
)
