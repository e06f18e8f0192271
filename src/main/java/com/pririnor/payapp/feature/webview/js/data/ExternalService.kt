/*
 * Holds an external service's provider, name, user key and category for both kotlinx and Java
 * serialization.
 */
package com.pririnor.payapp.feature.webview.js.data

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing a key decodes to an empty string or zero.
 */
@Serializable
data class ExternalService(
    val provider: String = "",
    var serviceName: String = "",
    var userKey: String = "",
    var category: Int = 0
) : java.io.Serializable {
    companion object {
        const val PROVIDER_ELTETEC = "eltetec"
        const val SERVICE_NAME_OFFERWALL = "offerwall"
    }
}
