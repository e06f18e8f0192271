/*
 * Adapts BioAuthApi to the BioAuthDataSource contract by binding the provider segment once and
 * turning unsuccessful responses into exceptions. Every method follows the same path: it calls the
 * matching endpoint, throws BioAuthApiException with the response code and message when success is
 * false, and otherwise unwraps the payload. Errors raised by the API call itself are not caught
 * here and reach the caller unchanged.
 */
package com.pririnor.welritec.auth.bio.data

import com.pririnor.welritec.auth.bio.data.model.BioAuthResultModel
import com.pririnor.welritec.auth.bio.data.model.CreateChallengeModel
import com.pririnor.welritec.auth.bio.data.model.ValidateBiometricsModel
import com.pririnor.welritec.auth.bio.domain.entity.BioSessionKey
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsRequest
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsRequestWithType
import com.pririnor.welritec.auth.bio.domain.exception.BioAuthApiException

/**
 * apiProvider is fixed per instance, so each instance only ever targets one provider path.
 */
class BioAuthRemoteDataSource(
    private val apiProvider: String,
    private val bioAuthApi: BioAuthApi,
) : BioAuthDataSource {

    override suspend fun createChallenge(): CreateChallengeModel {
        val response = bioAuthApi.createChallenge(apiProvider)
        if (!response.success) throw BioAuthApiException(response.code, response.message)
        return response.result
    }

    override suspend fun requestRegistration(sessionKey: BioSessionKey): BioAuthResultModel {
        val response = bioAuthApi.requestRegistration(apiProvider, sessionKey)
        if (!response.success) throw BioAuthApiException(response.code, response.message)
        // Registration and deregistration map the whole response through toModel instead of
        // returning a result field.
        return response.toModel()
    }

    override suspend fun requestDeregistration(): BioAuthResultModel {
        val response = bioAuthApi.requestDeregistration(apiProvider)
        if (!response.success) throw BioAuthApiException(response.code, response.message)
        return response.toModel()
    }

    override suspend fun validateBiometrics(validateBiometricsRequest: ValidateBiometricsRequest): ValidateBiometricsModel {
        val response = bioAuthApi.validateBiometrics(apiProvider, validateBiometricsRequest)
        if (!response.success) throw BioAuthApiException(response.code, response.message)
        return response.result
    }
    
    /**
     * Same flow as the overload above; the request type alone decides which body shape is sent.
     */
    override suspend fun validateBiometrics(validateBiometricsRequest: ValidateBiometricsRequestWithType): ValidateBiometricsModel {
        val response = bioAuthApi.validateBiometrics(apiProvider, validateBiometricsRequest)
        if (!response.success) throw BioAuthApiException(response.code, response.message)
        return response.result
    }
}
