/*
 * Serializable code-and-label pair; either field missing from the input decodes as an empty
 * string.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchFilterItem(
    val code: String = "",
    val label: String = ""
)
