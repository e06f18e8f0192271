/*
 * Groups the kotlinx-serializable request bodies for ID-card recognition: Param carries the use
 * case, request id and composite cipher key, and EncryptedParam carries a timestamp with the image
 * metadata.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import com.pririnor.welritec.core.bff.cipher.composite.CompositeEncryptionKey
import kotlinx.serialization.Serializable

interface RecognitionRequest {
    @Serializable
    data class Param(
        val useCase: String,
        val requestId: String,
        val cipherInfo: CompositeEncryptionKey,
    )

    @Serializable
    data class EncryptedParam(
        val timestamp: Long,
        val image: IdImageMeta,
    )
}
