/*
 * Serializable pair of string-to-string maps, each left empty when absent from decoded input.
 */
package com.pririnor.payapp.feature.webview.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class CaptureBlockingUrlData(
    val mapExactUrl: Map<String, String> = emptyMap(),
    val mapPathPrefix: Map<String, String> = emptyMap(),
)
