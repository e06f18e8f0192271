/*
 * Provides the network stack for transport in two separate chains. The @TransportNetworkQualifier
 * chain builds a timeouts-only OkHttp builder, wraps it in a Retrofit builder with a kotlinx JSON
 * converter, sets a fixed base URL and creates EzlApi from the result. The unqualified chain
 * builds an OkHttp builder with header, authorization, SDK header, language and logging
 * interceptors and an unqualified Retrofit builder on top of it. WelriTecApi comes from the
 * @BaseApi Retrofit supplied from outside this module.
 */
package app.payment.di

import com.pririnor.welritec.core.retrofit.AcceptLanguageInterceptor
import com.pririnor.welritec.core.retrofit.AuthorizationInterceptor
import com.pririnor.welritec.core.retrofit.HeaderInterceptor
import com.pririnor.welritec.core.retrofit.SdkHeaderInterceptor
import com.pririnor.welritec.core.support.WelriTecApiPhase
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import logging.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import kotlinx.serialization.ExperimentalSerializationApi
import app.di2.BaseApi
import pelnovex.PelnoVex
import retrofit2.Retrofit
import transportapi.EzlApi
import transportapi.WelriTecApi
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit

@Module
object TransportNetworkModule {
    @Provides
    @Singleton
    @TransportNetworkQualifier
    fun provideRetrofit(
        @TransportNetworkQualifier baseRetrofitBuilder: Retrofit.Builder,
    ): Retrofit {
        // Retrofit needs a base URL before build(); relative paths declared in EzlApi resolve
        // against this host.
        return baseRetrofitBuilder.baseUrl("https://localhost").build()
    }

    @Provides
    @ExperimentalSerializationApi
    @TransportNetworkQualifier
    fun provideBaseRetrofitBuilder(
        @TransportNetworkQualifier httpClient: OkHttpClient.Builder,
        jsonSerializer: Json,
    ): Retrofit.Builder {
        // Request and response bodies are converted with the injected Json instance under the
        // application/json content type.
        val contentType = "application/json".toMediaType()
        return Retrofit.Builder()
            .client(httpClient.build())
            .addConverterFactory(jsonSerializer.asConverterFactory(contentType))
    }

    @Provides
    @ExperimentalSerializationApi
    fun provideRetrofitBuilder(
        httpClient: OkHttpClient.Builder,
        jsonSerializer: Json,
    ): Retrofit.Builder {
        val contentType = "application/json".toMediaType()
        return Retrofit.Builder()
            .client(httpClient.build())
            .addConverterFactory(jsonSerializer.asConverterFactory(contentType))
    }

    @TransportNetworkQualifier
    @Provides
    @Singleton
    fun provideBaseHttpClientBuilder(): OkHttpClient.Builder {
        // Connect timeout 20 s and read timeout 10 s, with no interceptors, so EzlApi calls carry
        // none of the header or authorization interceptors.
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
    }

    @Provides
    fun provideHeaderInterceptor(): HeaderInterceptor {
        return HeaderInterceptor(
            PelnoVex.coreContext.appInfoProvider,
            PelnoVex.coreContext.authInfoProvider
        )
    }

    @Provides
    fun providePublicPhaseInterceptor(apiPhase: WelriTecApiPhase): AuthorizationInterceptor {
        return AuthorizationInterceptor(apiPhase)
    }

    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor { logMessage(it) }.apply {
            redactHeader("Cookie")
            // At NONE nothing is logged, so the Cookie redaction only takes effect once the level
            // is raised to HEADERS or BODY.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    private fun logMessage(it: String) {
        Logger.tag("TransportNetworkModule").d(it)
    }

    /**
     * Interceptors run in the order added, so logging sees the request after the four earlier
     * interceptors have changed it. The singleton builder is shared and mutable, so anything a
     * consumer adds to it applies to every later build.
     */
    @Provides
    @Singleton
    fun provideOkHttpBuilder(
        headerInterceptor: HeaderInterceptor,
        publicPhaseInterceptor: AuthorizationInterceptor,
        appBffHeaderInterceptor: SdkHeaderInterceptor,
        appLanguageInterceptor: AcceptLanguageInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(headerInterceptor)
            .addInterceptor(publicPhaseInterceptor)
            .addInterceptor(appBffHeaderInterceptor)
            .addInterceptor(appLanguageInterceptor)
            .addInterceptor(loggingInterceptor)
    }

    /**
     * Created from the qualified Retrofit, so requests go through the timeouts-only client.
     */
    @Provides
    @Singleton
    fun provideApiService(@TransportNetworkQualifier retrofit: Retrofit): EzlApi = retrofit.create(EzlApi::class.java)

    /**
     * WelriTecApi uses the CoreRetrofit-qualified instance, not the transport Retrofit.
     */
    @Provides
    @Singleton
    fun provideSecondApiService(
        @BaseApi retrofit: Retrofit,
    ): WelriTecApi = retrofit.create(WelriTecApi::class.java)
}
