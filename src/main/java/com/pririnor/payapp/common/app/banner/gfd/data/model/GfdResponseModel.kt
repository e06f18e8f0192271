/*
 * Serializable payload of an optional string map and a message read from the errorMessage key.
 */
package com.pririnor.payapp.common.app.banner.gfd.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GfdResponseModel(
    val data: Map<String, String>? = null,
    @SerialName("errorMessage")
    val message: String? = null
) {
    /**
     * Returns false when the map is null and when it is empty.
     */
    fun hasData(): Boolean = !data.isNullOrEmpty()
}
