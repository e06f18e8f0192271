/*
 * Holds two string-to-string maps, read from the JSON keys exact-url and path-prefix, along with
 * the failure code and message that ResponseFailure requires.
 */
package com.pririnor.payapp.feature.webview.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import response.ResponseFailure

/**
 * Every field has a default, so a JSON object with none of these keys still decodes.
 */
@Serializable
data class CaptureBlockingUrlModel(
    override val failCode: String? = null,
    override val message: String? = null,
    @SerialName("exact-url")
    val mapExactUrl: Map<String,String> = mapOf(),
    @SerialName("path-prefix")
    val mapPathPrefix: Map<String,String> = mapOf()
): ResponseFailure
