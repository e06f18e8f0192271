/*
 * Declares the remote calls for ID recognition. RecognitionRepositoryImpl runs each call on the IO
 * dispatcher and maps its models to domain types.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize

import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdConfigModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdImageMeta
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.IdVerificationModel
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model.IdentificationResultModel

internal interface RecognitionRemoteDataSource {
    /**
     * Returns nothing, so only completion or an exception signals the outcome.
     */
    suspend fun verify(
        useCase: String,
        sessionName: String,
        sessionToken: String,
        idVerification: IdVerificationModel,
        idImageMeta: IdImageMeta,
        idImage: ByteArray,
    )

    suspend fun recognize(
        useCase: String,
        idImageMeta: IdImageMeta,
        idImage: ByteArray
    ): IdentificationResultModel

    /**
     * useCase selects the config whose image settings the repository copies into IdConfig.
     */
    suspend fun getConfig(
        useCase: String
    ): IdConfigModel
}
