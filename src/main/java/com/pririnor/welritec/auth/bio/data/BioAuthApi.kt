/*
 * Declares the biometric authentication HTTP endpoints as Retrofit suspend calls, one POST per
 * operation under a per-provider path prefix. Each call takes the provider segment from the caller
 * and suspends until the response body is parsed into its response type.
 */
package com.pririnor.welritec.auth.bio.data

import com.pririnor.welritec.auth.bio.data.model.CreateChallengeResponse
import com.pririnor.welritec.auth.bio.data.model.RequestDeregistrationResponse
import com.pririnor.welritec.auth.bio.data.model.RequestRegistrationResponse
import com.pririnor.welritec.auth.bio.data.model.ValidateBiometricsResponse
import com.pririnor.welritec.auth.bio.domain.entity.BioSessionKey
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsRequest
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsRequestWithType

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface BioAuthApi {

    /**
     * Sends no request body, so the provider path segment is the only input.
     */
    @POST("{apiProvider}/v2/biometrics/create-challenge")
    suspend fun createChallenge(@Path("apiProvider") apiProvider: String): CreateChallengeResponse

    @POST("{apiProvider}/v2/biometrics/register")
    suspend fun requestRegistration(
        @Path("apiProvider") apiProvider: String,
        @Body sessionKey: BioSessionKey,
    ): RequestRegistrationResponse

    @POST("{apiProvider}/v2/biometrics/deregister")
    suspend fun requestDeregistration(@Path("apiProvider") apiProvider: String): RequestDeregistrationResponse

    /**
     * Both overloads post to the same path. Kotlin picks one from the static type of the body
     * argument, so only the serialized request shape differs.
     */
    @POST("{apiProvider}/v2/biometrics/validate-biometrics")
    suspend fun validateBiometrics(
        @Path("apiProvider") apiProvider: String,
        @Body validateBiometricsRequest: ValidateBiometricsRequest,
    ): ValidateBiometricsResponse
    
    @POST("{apiProvider}/v2/biometrics/validate-biometrics")
    suspend fun validateBiometrics(
        @Path("apiProvider") apiProvider: String,
        @Body validateBiometricsRequest: ValidateBiometricsRequestWithType,
    ): ValidateBiometricsResponse
}
