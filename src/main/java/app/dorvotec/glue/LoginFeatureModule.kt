/*
 * Builds the three login-related repositories by hand, creating new objects on every call. Each
 * factory makes its own HTTP client with the cookie request and response interceptors, then a
 * converter factory and a Retrofit instance on the same fixed base URL. It wraps the generated API
 * in a remote data source and pairs that with a second dependency: local storage for login, a
 * consent provider for the session API, or a Credential Manager-backed repository for passkeys.
 * Nothing is cached, so repeated calls give separate clients and repositories.
 */
package app.dorvotec.glue

import androidx.credentials.CredentialManager

import app.login.DorvoTecLocalDataSourceImpl

import auth.repository.AuthRepositoryImpl

import auth.session.LoginSessionApi

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.core.network.interceptor.NidBaseInterceptor
import com.navercorp.nid.core.network.interceptor.NidRequestCookieInterceptor
import com.navercorp.nid.core.network.interceptor.NidResponseCookieInterceptor

import login.LoginRepository
import login.api2.LoginApi
import login.passkey.remote.PasskeyRemoteDataSource
import login.remote.LoginRemoteDataSource
import login.repository.LoginRepositoryImpl
import login.ure.UreRemoteDataSource

import nid.consent.NidConsentProvider
import nid.ure.api.UreApi

import passkey.PasskeyApi
import app.passkey.api.PasskeyApi as PasskeyService
import passkey.data.PasskeyRepositoryImpl

import app.passkey.PasskeyCredentialRepository

import retrofit2.Retrofit

internal object LoginFeatureModule {
    /**
     * Returns the interface type, so callers depend only on LoginRepository and not on
     * LoginRepositoryImpl.
     */
    fun createAuthRepository(): LoginRepository {
        val localDataSource = DorvoTecLocalDataSourceImpl()
        val httpClient = NidRetrofit.buildHttpClient(
            listOf<NidBaseInterceptor>(
                NidRequestCookieInterceptor(),
                NidResponseCookieInterceptor(),
            ),
            null,
            true,
        )
        val converter = NidRetrofit.buildConverterFactory()
        val loginApi = Retrofit.Builder()
            .baseUrl("https://nid.naver.com")
            .client(httpClient)
            .addConverterFactory(converter)
            .build()
            .create(LoginApi::class.java)
        val remoteDataSource = LoginRemoteDataSource(loginApi)
        return LoginRepositoryImpl(localDataSource, remoteDataSource)
    }

    /**
     * Despite its name, this builds an AuthRepositoryImpl over the URE API and a consent provider,
     * and returns it as LoginSessionApi.
     */
    fun createProfileRepository(): LoginSessionApi {
        val consentProvider = NidConsentProvider()
        val httpClient = NidRetrofit.buildHttpClient(
            listOf<NidBaseInterceptor>(
                NidRequestCookieInterceptor(),
                NidResponseCookieInterceptor(),
            ),
            null,
            true,
        )
        val converter = NidRetrofit.buildConverterFactory()
        val ureApi = Retrofit.Builder()
            .baseUrl("https://nid.naver.com")
            .client(httpClient)
            .addConverterFactory(converter)
            .build()
            .create(UreApi::class.java)
        val ureDataSource = UreRemoteDataSource(ureApi)
        return AuthRepositoryImpl(consentProvider, ureDataSource)
    }

    fun createPasskeyRepository(): PasskeyApi {
        // Takes its context from NidAppContext, so callers pass no context in.
        val client = CredentialManager.create(NidAppContext.ctx)

        val credentialRepository = PasskeyCredentialRepository(client)

        val okHttpClient = NidRetrofit.buildHttpClient(
            listOf<NidBaseInterceptor>(
                NidRequestCookieInterceptor(),
                NidResponseCookieInterceptor(),
            ),
            null,
            true,
        )
        val converter = NidRetrofit.buildConverterFactory()
        // PasskeyService is the aliased app.passkey.api.PasskeyApi Retrofit interface, which is
        // not the passkey.PasskeyApi type this method returns.
        val api = Retrofit.Builder()
            .baseUrl("https://nid.naver.com")
            .client(okHttpClient)
            .addConverterFactory(converter)
            .build()
            .create(PasskeyService::class.java)
        val remoteDataSource = PasskeyRemoteDataSource(api)
        return PasskeyRepositoryImpl(credentialRepository, remoteDataSource)
    }
}
