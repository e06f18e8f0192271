/*
 * Maps the JSON object's result key onto the data property through SerialName.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecognitionResponseIdentification(
    @SerialName("result")
    val data: RecognitionResponseIdentificationData,
)
