/*
 * Holds an optional failure code and message plus policy entries keyed by name, with JSON handled
 * by WebViewUrlPolicyModelSerializer.
 */
package com.pririnor.payapp.feature.webview.data.model

import kotlinx.serialization.Serializable
import response.ResponseFailure

@Serializable(with = WebViewUrlPolicyModelSerializer::class)
data class WebViewUrlPolicyModel(
    override val failCode: String? = null,
    override val message: String? = null,
    val policies: Map<String, UrlPolicyItemModel> = emptyMap(),
) : ResponseFailure
