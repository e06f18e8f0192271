/*
 * Declares the biometric authentication operations as suspend calls: creating a challenge,
 * registering under a session key, deregistering, and validating biometrics in two request forms.
 * Each call returns its own result entity, and the interface fixes no order between the calls.
 */
package com.pririnor.welritec.auth.bio.domain

import com.pririnor.welritec.auth.bio.domain.entity.BioAuthResult
import com.pririnor.welritec.auth.bio.domain.entity.BioSessionKey
import com.pririnor.welritec.auth.bio.domain.entity.CreateChallengeResult
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsRequest
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsRequestWithType
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsResult

interface BioAuthRepository {
    suspend fun createChallenge(): CreateChallengeResult

    suspend fun requestRegistration(sessionKey: BioSessionKey): BioAuthResult

    suspend fun requestDeregistration(): BioAuthResult

    suspend fun validateBiometrics(validateBiometricsRequest: ValidateBiometricsRequest): ValidateBiometricsResult

    /**
     * Kotlin picks this overload over the one above by the static type of the argument, which here
     * is the request variant that carries a type.
     */
    suspend fun validateBiometrics(validateBiometricsRequest: ValidateBiometricsRequestWithType): ValidateBiometricsResult
}
