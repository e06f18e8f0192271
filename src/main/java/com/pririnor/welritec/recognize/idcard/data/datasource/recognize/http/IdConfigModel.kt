/*
 * Serializable image settings (format, quality, maximum dimension limit) delivered inside an
 * IdConfigResult.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

@Serializable
internal data class IdConfigModel(
    val imageFormat: String,
    val imageQuality: Int,
    val imageMaxDimensionLimit: Int,
)
