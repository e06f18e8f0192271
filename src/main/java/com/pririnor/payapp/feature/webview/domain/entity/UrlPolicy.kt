/*
 * Serializable pair of string lists, each empty when missing from decoded input.
 */
package com.pririnor.payapp.feature.webview.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class UrlPolicy(
    val exactUrls: List<String> = emptyList(),
    val pathPrefixes: List<String> = emptyList(),
)
