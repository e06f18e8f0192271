/*
 * Implements the login repository by sending each request through the remote data source and
 * turning the network result into domain objects. Login calls hand the raw result plus an
 * identifier to LoginResultMapper. Logout, token deletion and confident-id checks unwrap the
 * result themselves: success maps the payload, failure yields an empty result, and an exception is
 * rethrown to the caller. The two non-suspending methods write local state instead, one through
 * the account manager and one through the preference manager.
 */
package com.navercorp.nid.login.data.repository

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.data.local.DorvoTecLocalDataSource
import com.navercorp.nid.login.data.remote.RemoteDataSource
import com.navercorp.nid.preference.DorvoTecPreferenceManager
import loginmapper.LoginResult
import loginmapper.LoginResultMapper
import loginrepository.NidLoginRepository
import loginmodel.ConfidentIdResult
import loginmodel.DeleteTokenResult
import loginmodel.LogoutResultInfo
import java.util.LinkedHashMap

/**
 * DorvoTecRepository를 구현하여 로그인 data 레이어를 완성합니다.
 */
class DorvoTecRepositoryImpl(
    private val localDataSource: DorvoTecLocalDataSource,
    private val remoteDataSource: RemoteDataSource
): NidLoginRepository {
    override suspend fun login(
        enc: String,
        map: LinkedHashMap<String, String>
    ): LoginResult {
        // The enc string is not sent with this request; it reaches only the mapper, together with
        // the API result.
        val apiResult = remoteDataSource.login(map)
        return LoginResultMapper.map(enc, apiResult)
    }

    override suspend fun loginAndGetToken(
        id: String,
        pw: String,
        map: LinkedHashMap<String, String>
    ): LoginResult {
        // Only pw and the map go to the server call, while id is given to the mapper alongside the
        // API result.
        val apiResult = remoteDataSource.loginAndGetToken(pw, map)
        return LoginResultMapper.map(id, apiResult)
    }

    override suspend fun logout(
        enc: String,
        map: LinkedHashMap<String, String>
    ): LogoutResultInfo {
        val apiResult = remoteDataSource.logout(enc, map)

        // The when covers all three result kinds. A Failure is not treated as an error and gives a
        // LogoutResultInfo with both fields null, while an Exception escapes this suspend function
        // to the caller.
        return when (apiResult) {
            is NidApiResult.Success -> {
                LogoutResultInfo(
                    token = apiResult.data.token.toDomain(),
                    session = apiResult.data.session.toDomain()
                )
            }
            is NidApiResult.Failure -> {
                LogoutResultInfo(token = null, session = null)
            }
            is NidApiResult.Exception -> {
                throw apiResult.e
            }
        }
    }

    override suspend fun checkConfidentId(
        effectiveId: String,
        serviceProviderCode: String
    ): ConfidentIdResult {
        // Only the service provider code is sent, so the effectiveId in the returned result comes
        // from the response, not from the argument.
        val apiResult = remoteDataSource.checkConfidentId(serviceProviderCode)

        return when (apiResult) {
            is NidApiResult.Success -> {
                ConfidentIdResult(
                    effectiveId = apiResult.data.effectiveId,
                    confidentIds = apiResult.data.confidentIds
                )
            }
            is NidApiResult.Failure -> {
                // On failure callers get a null effectiveId and an empty list rather than an
                // exception.
                ConfidentIdResult(
                    effectiveId = null,
                    confidentIds = emptyList()
                )
            }
            is NidApiResult.Exception -> {
                throw apiResult.e
            }
        }
    }

    override suspend fun deleteToken(
        map: LinkedHashMap<String, String>
    ): DeleteTokenResult {
        val apiResult = remoteDataSource.deleteToken(map)

        return when (apiResult) {
            is NidApiResult.Success -> {
                DeleteTokenResult(
                    token = apiResult.data.token.toDomain(),
                    session = apiResult.data.session.toDomain()
                )
            }
            is NidApiResult.Failure -> {
                // Same shape as logout: a failed call yields null token and session instead of
                // throwing.
                DeleteTokenResult(token = null, session = null)
            }
            is NidApiResult.Exception -> {
                throw apiResult.e
            }
        }
    }

    override fun markConfidentId(
        effectiveId: String,
        serviceProviderCode: String?
    ) {
        // The account-state change is announced only when at least one account is already stored;
        // with zero accounts the flag is still set but no notification is requested.
        val shouldNotifyAccountStateChanged = NidAccountManager.getAccountCount() > 0

        NidAccountManager.setHasConfidentId(
            context = NidAppContext.ctx,
            uniqId = effectiveId,
            hasConfidentId = true,
            serviceProviderCode = serviceProviderCode,
            shouldNotifyAccountStateChanged = shouldNotifyAccountStateChanged
        )
    }

    override fun recordLoginFailure(
        loginFailType: LoginFailType
    ) {
        // Only the failure type is persisted, through the preference manager rather than the local
        // data source.
        DorvoTecPreferenceManager.setLastLoginFailed(loginFailType)
    }
}
