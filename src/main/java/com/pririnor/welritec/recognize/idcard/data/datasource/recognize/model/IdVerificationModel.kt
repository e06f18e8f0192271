/*
 * Sealed serializable base type; each implementation exposes a requestId and a rawType string.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface IdVerificationModel {
    val requestId: String
    val rawType: String
}
