/*
 * Holds an error message and a nullable request string, serializable by kotlinx.serialization and
 * java.io.Serializable.
 */
package com.pririnor.payapp.feature.webview.js.data

import kotlinx.serialization.Serializable

@Serializable
data class ServiceMenuError(
    val errorMessage: String,
    val request: String?,
) : java.io.Serializable
