/*
 * Declares the suspend calls the biometrics data layer makes: get a challenge, register with a
 * session key, deregister, and validate biometrics. Each returns a data model that the mappers
 * turn into domain results.
 */
package com.pririnor.welritec.auth.bio.data

import com.pririnor.welritec.auth.bio.data.model.BioAuthResultModel
import com.pririnor.welritec.auth.bio.data.model.CreateChallengeModel
import com.pririnor.welritec.auth.bio.data.model.ValidateBiometricsModel
import com.pririnor.welritec.auth.bio.domain.entity.BioSessionKey
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsRequest
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsRequestWithType

interface BioAuthDataSource {
    suspend fun createChallenge(): CreateChallengeModel

    suspend fun requestRegistration(sessionKey: BioSessionKey): BioAuthResultModel

    suspend fun requestDeregistration(): BioAuthResultModel

    suspend fun validateBiometrics(validateBiometricsRequest: ValidateBiometricsRequest): ValidateBiometricsModel

    /**
     * This overload differs from the previous one only in its request type, which carries a type
     * along with the request.
     */
    suspend fun validateBiometrics(validateBiometricsRequest: ValidateBiometricsRequestWithType): ValidateBiometricsModel
}
