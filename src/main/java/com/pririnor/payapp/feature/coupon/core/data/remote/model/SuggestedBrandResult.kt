/*
 * Holds the brand list; a missing brandList key decodes to an empty list instead of failing.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SuggestedBrandResult(
    val brandList: List<SuggestedBrandDto> = emptyList(),
)
