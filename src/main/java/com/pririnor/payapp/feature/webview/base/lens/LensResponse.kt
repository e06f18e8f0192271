/*
 * Holds a response's type, service name, url and code, serializable by kotlinx under fixed keys
 * and by Java.
 */
package com.pririnor.payapp.feature.webview.base.lens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LensResponse(
    @SerialName("type")
    val type: String,
    @SerialName("serviceName")
    val serviceName: String,
    @SerialName("url")
    val url: String,
    @SerialName("code")
    val code: String
) : java.io.Serializable {
    companion object {
        /**
         * One shared instance with all fields empty; data-class equality makes any other all-empty
         * response equal to it.
         */
        val EMPTY = LensResponse("", "", "", "")
    }
}
