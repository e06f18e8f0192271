/*
 * Connects the biometric-auth domain repository to a remote data source. Each suspend method
 * forwards its argument to the data source and passes the returned value through the matching
 * mapper's reverse to get a domain result. The only state is the data source handed in. The
 * companion's create builds the whole chain from a Retrofit instance and an app-type provider.
 */
package com.pririnor.welritec.auth.bio.data

import com.pririnor.welritec.auth.bio.data.mapper.BioAuthMapper
import com.pririnor.welritec.auth.bio.data.mapper.CreateChallengeMapper
import com.pririnor.welritec.auth.bio.data.mapper.ValidateBiometricsMapper
import com.pririnor.welritec.auth.bio.domain.BioAuthRepository
import com.pririnor.welritec.auth.bio.domain.entity.BioAuthResult
import com.pririnor.welritec.auth.bio.domain.entity.BioSessionKey
import com.pririnor.welritec.auth.bio.domain.entity.CreateChallengeResult
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsRequest
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsRequestWithType
import com.pririnor.welritec.auth.bio.domain.entity.ValidateBiometricsResult
import com.pririnor.welritec.core.support.AppApiProvider
import retrofit2.Retrofit

internal class BioAuthRepositoryImpl(
    private val remoteDataSource: BioAuthDataSource
) : BioAuthRepository {

    /**
     * Calls straight through, so any exception from the data source reaches the caller without
     * being wrapped.
     */
    override suspend fun createChallenge(): CreateChallengeResult =
        CreateChallengeMapper.reverse(remoteDataSource.createChallenge())

    override suspend fun requestDeregistration(): BioAuthResult =
        BioAuthMapper.reverse(remoteDataSource.requestDeregistration())

    override suspend fun requestRegistration(sessionKey: BioSessionKey): BioAuthResult =
        BioAuthMapper.reverse(remoteDataSource.requestRegistration(sessionKey))

    override suspend fun validateBiometrics(validateBiometricsRequest: ValidateBiometricsRequest): ValidateBiometricsResult =
        ValidateBiometricsMapper.reverse(remoteDataSource.validateBiometrics(validateBiometricsRequest))

    /**
     * Overload for typed requests; both overloads share the same mapper and result type.
     */
    override suspend fun validateBiometrics(validateBiometricsRequest: ValidateBiometricsRequestWithType): ValidateBiometricsResult =
        ValidateBiometricsMapper.reverse(remoteDataSource.validateBiometrics(validateBiometricsRequest))

    companion object {
        fun create(retrofit: Retrofit, appType: AppApiProvider): BioAuthRepository {
            // Prefix comes from the app-type provider and is stored in the data source.
            val prefix = appType.appApiProviderPrefix
            // Retrofit builds the implementation of the BioAuthApi interface at runtime.
            val api = retrofit.create(BioAuthApi::class.java)
            val remoteDataSource: BioAuthDataSource = BioAuthRemoteDataSource(prefix, api)
            return BioAuthRepositoryImpl(remoteDataSource)
        }
    }
}
