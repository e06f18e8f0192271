/*
 * Serializable holder of an optional code, text and name, each null when absent.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

import kotlinx.serialization.Serializable

@Serializable
data class CodeTextNameDto(
    val code: String? = null,
    val text: String? = null,
    val name: String? = null,
)
