/*
 * Serializable model with five optional string fields, each mapped to the same JSON key and
 * defaulting to null when absent.
 */
package com.pririnor.payapp.common.app.banner.gfd.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GfdDataModel(
    @SerialName("ftc") val ftc: String? = null,
    @SerialName("ftb") val ftb: String? = null,
    @SerialName("fte") val fte: String? = null,
    @SerialName("ftd") val ftd: String? = null,
    @SerialName("ftf") val ftf: String? = null,
)
