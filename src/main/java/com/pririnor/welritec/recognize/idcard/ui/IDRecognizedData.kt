/*
 * Holds the outcome of one ID card recognition: the session identifiers, the recognized
 * identification of type T, the image metadata, the raw image bytes and an optional preview.
 * Equality and hashing are overridden so that two instances whose image arrays are distinct
 * objects but hold the same bytes still compare equal.
 */
package com.pririnor.welritec.recognize.idcard.ui

import android.graphics.Bitmap
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdImageMeta
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.Identification

data class IdRecognizedData<T : Identification>(
    val useCase : String,
    val sessionName : String,
    val sessionToken : String,
    val requestId : String,
    val identification: T,
    val idImageMeta: IdImageMeta,
    val idImage: ByteArray,
    val preview: Bitmap?,
) {
    // Compares the image bytes by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The javaClass check above makes this cast succeed; the star projection is needed because
        // T is erased at runtime.
        other as IdRecognizedData<*>

        if (useCase != other.useCase) return false
        if (sessionName != other.sessionName) return false
        if (sessionToken != other.sessionToken) return false
        if (requestId != other.requestId) return false
        if (identification != other.identification) return false
        if (idImageMeta != other.idImageMeta) return false
        if (!idImage.contentEquals(other.idImage)) return false
        if (preview != other.preview) return false

        return true
    }

    override fun hashCode(): Int {
        var result = useCase.hashCode()
        result = 31 * result + sessionName.hashCode()
        result = 31 * result + sessionToken.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + identification.hashCode()
        result = 31 * result + idImageMeta.hashCode()
        // contentHashCode matches contentEquals in equals, so equal byte contents yield equal
        // hashes.
        result = 31 * result + idImage.contentHashCode()
        // A null preview contributes 0 to the hash.
        result = 31 * result + (preview?.hashCode() ?: 0)
        return result
    }
}
