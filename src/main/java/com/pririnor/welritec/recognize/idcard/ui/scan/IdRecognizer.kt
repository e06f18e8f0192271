/*
 * Forwards a use case, image metadata and the card image bytes to the recognition repository and
 * returns its result unchanged.
 */
package com.pririnor.welritec.recognize.idcard.ui.scan

import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdImageMeta
import javax.inject.Inject
import repository.IdCardRecognitionRepository

class IdRecognizer @Inject constructor(
    private val recognitionRepository: IdCardRecognitionRepository
) {
    suspend fun recognize(
        useCase: String,
        idImageMeta: IdImageMeta,
        idImage: ByteArray
    ) = recognitionRepository.recognize(useCase, idImageMeta, idImage)
}
