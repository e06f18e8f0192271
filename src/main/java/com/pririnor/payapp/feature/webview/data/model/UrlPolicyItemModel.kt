/*
 * Holds one decoded URL policy entry: two optional strings read from hyphenated JSON keys, null
 * when absent.
 */
package com.pririnor.payapp.feature.webview.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UrlPolicyItemModel(
    @SerialName("exact-urls")
    val exactUrls: String? = null,
    @SerialName("path-prefixes")
    val pathPrefixes: String? = null,
)
