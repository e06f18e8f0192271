/*
 * Builds three repositories (cookie, NLog and Nelo), each backed by its own Retrofit API and HTTP
 * client. Every provide call builds a fresh client and API; nothing is cached between calls. Call
 * init before provideNeloRepository, or the Nelo device info receives a null login info service.
 * provideNLogRepository also registers its API with NLogRegistry as a side effect.
 */
package com.navercorp.nid

import androidx.annotation.Keep
import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.core.nelo.data.remote.api.NeloApi
import com.navercorp.nid.core.nelo.domain.datasource.LoginInfoService
import com.navercorp.nid.core.nelo.domain.repository.NeloRepository
import com.navercorp.nid.core.nelo.domain.usecase.NeloProject
import com.navercorp.nid.core.network.interceptor.NidBaseInterceptor
import com.navercorp.nid.core.network.interceptor.NidRequestCookieInterceptor
import com.navercorp.nid.core.network.interceptor.NidResponseCookieInterceptor
import com.navercorp.nid.core.network.interceptor.UserAgentInterceptor
import api2.ClientNameApi
import cookiedomain.CookieRepository
import cookierepository.CookieRepositoryImpl
import app.cookie.CookieRemoteSource
import java.util.concurrent.TimeUnit
import app.cyvevik.NeloDeviceInfo
import remote.NeloRemoteDataSourceImpl
import nelorepository.NeloRepositoryImpl
import nlogapi.NLogApi
import nlogdomain.NLogRepository
import nlogregistry.NLogRegistry
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Keep
object NidCoreFeatureModule {
    /**
     * Stays null until init runs and is read only by provideNeloRepository.
     */
    private var loginInfoService: LoginInfoService? = null

    fun init(loginInfoService: LoginInfoService) {
        this.loginInfoService = loginInfoService
    }

    fun provideCookieRepository(): CookieRepository {
        // Adds request and response cookie interceptors; this client differs from the Nelo client
        // only in the last argument, true here and false there.
        val okHttpClient = NidRetrofit.buildHttpClient(
            listOf<NidBaseInterceptor>(
                NidRequestCookieInterceptor(),
                NidResponseCookieInterceptor()
            ),
            null,
            true
        )
        val converterFactory = NidRetrofit.buildConverterFactory()
        // The cookie API's base URL is fixed here, while the NLog base URL comes from NidRetrofit.
        val client = Retrofit.Builder()
            .baseUrl("https://lcs.example")
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .build()
            .create(ClientNameApi::class.java)
        val cookieRemoteSource = CookieRemoteSource(client)
        return CookieRepositoryImpl(cookieRemoteSource)
    }

    fun provideNLogRepository(): NLogRepository {
        val nlogBaseUrl = NidRetrofit.NLOG_BASE_URL
        // Throws IllegalArgumentException when the NLog base URL is blank, before any client is
        // built.
        require(nlogBaseUrl.isNotBlank()) { "baseUrl is must be not null." }

        // Uses a plain OkHttpClient with 10-second connect and read timeouts and a User-Agent
        // interceptor, without the cookie interceptors the other two repositories use.
        val api = NidRetrofit.create(
            NLogApi::class.java,
            OkHttpClient().newBuilder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .addInterceptor(UserAgentInterceptor())
                .build(),
            nlogBaseUrl,
        )

        // Registers the same API instance that the returned repository wraps, so each call builds
        // and registers a new one.
        NLogRegistry.register(api)

        return NLogRepository(api)
    }

    fun provideNeloRepository(): NeloRepository {
        // The device info gets loginInfoService as it stands, which may be null if init was never
        // called.
        val nelo = NeloDeviceInfo(NeloProject.NID_SDK_ANDROID_REAL, loginInfoService)
        val httpClient = NidRetrofit.buildHttpClient(
            listOf<NidBaseInterceptor>(
                NidRequestCookieInterceptor(),
                NidResponseCookieInterceptor()
            ),
            null,
            false
        )
        val converterFactory = NidRetrofit.buildConverterFactory()
        val neloApi = Retrofit.Builder()
            .baseUrl("https://log-collector.example")
            .client(httpClient)
            .addConverterFactory(converterFactory)
            .build()
            .create(NeloApi::class.java)
        // Wraps the Nelo API in a remote source, which the repository pairs with the device info
        // built above.
        val neloRemoteSource = NeloRemoteDataSourceImpl(neloApi)
        return NeloRepositoryImpl(
            nelo,
            neloRemoteSource
        )
    }
}
