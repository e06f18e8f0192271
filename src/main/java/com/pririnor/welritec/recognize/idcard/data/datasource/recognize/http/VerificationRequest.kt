/*
 * Declares two kotlinx-serializable data classes: one pairing string identifiers with a composite
 * encryption key, the other bundling a timestamp, image metadata, a session and a verification
 * model.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import com.pririnor.welritec.core.bff.cipher.composite.CompositeEncryptionKey
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.IdVerificationModel
import kotlinx.serialization.Serializable

internal interface VerificationRequest {
    /**
     * Property names act as the serialized keys, so renaming one changes the encoded form.
     */
    @Serializable
    data class Param(
        val useCase: String,
        val type: String,
        val requestId: String,
        val cipherInfo: CompositeEncryptionKey,
    )

    /**
     * This code fixes no unit for the timestamp Long.
     */
    @Serializable
    data class EncryptedParam(
        val timestamp: Long,
        val image: IdImageMeta,
        val session: IdSession,
        val data: IdVerificationModel,
    )
}
