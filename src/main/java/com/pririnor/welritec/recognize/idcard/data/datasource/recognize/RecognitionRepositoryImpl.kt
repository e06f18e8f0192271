/*
 * Implements the ID recognition repository by delegating each call to RecognitionRemoteDataSource
 * on the IO dispatcher. IdVerificationMapper maps domain inputs to request models, and
 * IdentificationMapper maps results back to domain entities. Each method stands alone, and the
 * class keeps no state beyond its injected dependencies.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize

import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http.IdImageMeta
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.Describable
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdentificationResult
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.IdConfig
import com.pririnor.welritec.recognize.idcard.domain.recognize.entity.Passport
import com.pririnor.welritec.recognize.idcard.exception.UnsupportedIdentificationException
import javax.inject.Inject
import kotlinx.coroutines.withContext
import repository.IdCardRecognitionRepository

internal class RecognitionRepositoryImpl @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val remoteDataSource: RecognitionRemoteDataSource,
) : IdCardRecognitionRepository {
    override suspend fun verify(
        useCase: String,
        sessionName: String,
        sessionToken: String,
        idVerification: Describable,
        idImageMeta: IdImageMeta,
        idImage: ByteArray
    ) = withContext(dispatcherProvider.io) {
        // Mapping runs before the remote call, so a Describable with no mapper case throws
        // IllegalArgumentException from verify and nothing is sent.
        remoteDataSource.verify(useCase, sessionName, sessionToken, IdVerificationMapper.map(idVerification), idImageMeta, idImage)
    }

    override suspend fun recognize(useCase: String, idImageMeta: IdImageMeta, idImage: ByteArray): IdentificationResult = withContext(dispatcherProvider.io) {
        // Remote failures propagate unchanged, with no retry or wrapping here.
        val resultModel = remoteDataSource.recognize(useCase, idImageMeta, idImage)
        // Arguments are positional: requestId, timestamp, then the mapped identification.
        val result = IdentificationResult(
            resultModel.requestId,
            resultModel.timestamp,
            resultModel.identification.let { IdentificationMapper.map(it) }
        )
        // Passports are recognized but not accepted here
        if (result.identification is Passport) throw UnsupportedIdentificationException(result.requestId)
        // Only non-passport results are returned; for a passport, the thrown exception carries the
        // requestId.
        result
    }

    /**
     * The format, quality and size limit are carried from the remote config into
     * IdConfig.
     */
    override suspend fun getConfig(useCase: String): IdConfig = withContext(dispatcherProvider.io) {
        val config = remoteDataSource.getConfig(useCase)
        // Positional order is format, quality, then size limit, and the values are not checked.
        IdConfig(config.imageFormat, config.imageQuality, config.imageMaxDimensionLimit)
    }
}
