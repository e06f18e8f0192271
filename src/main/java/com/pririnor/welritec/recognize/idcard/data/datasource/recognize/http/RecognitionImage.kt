/*
 * Serializable image record with format, data and name fields.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

@Serializable
data class RecognitionImage(
    val format: String,
    val data: String,
    val name: String,
) {
    /**
     * Shortcut constructor that fixes the format to png and uses a fixed name, so callers pass
     * only data.
     */
    constructor(data: String) : this("png", data, "payapp-b64-id-image")
}
