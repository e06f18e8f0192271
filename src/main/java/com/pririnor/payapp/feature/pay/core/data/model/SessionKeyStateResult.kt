/*
 * Serializable session key and pad URL, the URL read from JSON field "url".
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionKeyStateResult(
    val sessionKey: String = "",
    @SerialName("url")
    val padUrl: String = "",
) {
    /**
     * True only when both strings are empty; one non-empty value makes it false.
     */
    val isEmpty: Boolean
        get() = sessionKey.isEmpty() && padUrl.isEmpty()
}
