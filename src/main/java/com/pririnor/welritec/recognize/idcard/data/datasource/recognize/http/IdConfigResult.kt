/*
 * Holds a failCode and message or an IdConfigModel; null defaults let missing JSON keys decode.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

@Serializable
internal data class IdConfigResult(
    val failCode: String? = null,
    val message: String? = null,
    val response: IdConfigModel? = null
)
