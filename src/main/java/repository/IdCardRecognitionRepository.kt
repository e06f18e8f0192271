package repository

import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdImageMeta
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.Describable
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdConfig
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdentificationResult

/**
 * Recognizes an ID image, verifies the confirmed fields and reads the image settings, each for one
 * use case.
 */
interface IdCardRecognitionRepository {
    suspend fun verify(
        useCase: String,
        sessionName: String,
        sessionToken: String,
        idVerification: Describable,
        idImageMeta: IdImageMeta,
        idImage: ByteArray
    )

    suspend fun recognize(useCase: String, idImageMeta: IdImageMeta, idImage: ByteArray): IdentificationResult

    suspend fun getConfig(useCase: String): IdConfig
}
