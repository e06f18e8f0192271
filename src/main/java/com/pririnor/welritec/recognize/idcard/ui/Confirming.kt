/*
 * Carries one recognized ID result that waits for confirmation, together with the captured image
 * bytes, their metadata and an optional preview bitmap, as a state of IdentificationType. The
 * custom equals and hashCode compare the image bytes by content and leave idImageMeta out.
 */
package com.pririnor.welritec.recognize.idcard.ui

import android.graphics.Bitmap
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdImageMeta
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdentificationResult

data class Confirming(
    val recognizedData: IdentificationResult,
    val idImageMeta: IdImageMeta,
    val idImage: ByteArray,
    val preview: Bitmap?,
) : IdentificationType {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Confirming

        if (recognizedData != other.recognizedData) return false
        if (!idImage.contentEquals(other.idImage)) return false
        if (preview != other.preview) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recognizedData.hashCode()
        // contentHashCode keeps the hash consistent with the contentEquals check in equals.
        result = 31 * result + idImage.contentHashCode()
        result = 31 * result + (preview?.hashCode() ?: 0)
        return result
    }
}
