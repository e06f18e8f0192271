/*
 * Holds the fields a web page sends when it asks for an ID card scan, decoded from JSON by
 * kotlinx.serialization, with each JSON key mapped to a nullable string.
 */
package com.pririnor.payapp.feature.webview.js.cardscanevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a request that leaves out any key still decodes and that
 * field reads null.
 */
@Serializable
data class IdCardScanRequestDataLegacy(
    @SerialName("useCase")
    val useCase: String? = null,
    @SerialName("sessionName")
    val sessionName: String? = null,
    @SerialName("sessionToken")
    val sessionToken: String? = null,
    @SerialName("ticket")
    val ticket: String? = null,
    @SerialName("reportUrl")
    val reportUrl: String? = null,
    @SerialName("reportKey")
    val reportKey: String? = null,
    @SerialName("reportToken")
    val reportToken: String? = null,
    @SerialName("memberName")
    val memberName: String? = null,
    @SerialName("birthday")
    val birthday: String? = null
)
