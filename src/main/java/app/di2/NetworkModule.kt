/*
 * Builds the HTTP stack for the payment graph. One shared OkHttpClient.Builder, with five
 * interceptors and 20-second timeouts, feeds two Retrofit.Builder providers: a plain one and a
 * @LongTimeoutApi one whose client reads for 80 seconds. Each builder becomes a singleton Retrofit
 * on apiPhase.baseAppApiUrl under its own qualifier, and PaymentApi is created from the @BaseApi
 * one. The module also constructs helpers that need the Context or other graph values.
 */
package app.di2

import android.content.Context
import app.browser.InAppBrowser
import app.browser.InAppBrowserImpl
import logging.Logger
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.pririnor.welritec.core.dispatcher.DispatcherProvider
import com.pririnor.welritec.core.retrofit.AcceptLanguageInterceptor
import com.pririnor.welritec.core.retrofit.AuthorizationInterceptor
import com.pririnor.welritec.core.retrofit.HeaderInterceptor
import com.pririnor.welritec.core.retrofit.SdkHeaderInterceptor
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.payments.core.crypto.WelriTecPaymentsCryptoManager
import com.pririnor.welritec.payments.core.crypto.usecase.WelriTecPaymentsGetPublicKeyUseCase
import com.pririnor.welritec.payments.core.data.PaymentApi
import com.pririnor.welritec.payments.core.fds.WelriTecPaymentsFdsTrackingInfoProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import pelnovex.PelnoVex
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

@Module
class NetworkModule {
    /**
     * Receives the unqualified builder from provideRetrofitBuilder, which is unscoped, so this
     * method gets a builder of its own and setting baseUrl here leaves the other builders alone.
     */
    @Provides
    @Singleton
    @BaseApi
    fun provideBaseRetrofit(
        apiPhase: WelriTecApiPhase,
        baseRetrofitBuilder: Retrofit.Builder
    ): Retrofit =
        baseRetrofitBuilder
            .baseUrl(apiPhase.baseAppApiUrl)
            .build()

    /**
     * Unscoped, so PelnoVex.coreContext is read each time a HeaderInterceptor is created. It
     * must be ready before the first request for one.
     */
    @Provides
    fun provideHeaderInterceptor(): HeaderInterceptor = HeaderInterceptor(PelnoVex.coreContext.appInfoProvider, PelnoVex.coreContext.authInfoProvider)

    @Provides
    @Singleton
    fun provideOkHttpBuilder(
        headerInterceptor: HeaderInterceptor,
        publicPhaseInterceptor: AuthorizationInterceptor,
        appBffHeaderInterceptor: SdkHeaderInterceptor,
        appLanguageInterceptor: AcceptLanguageInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder {
        // Interceptors run in the order they are added, so the logging one, being last, sees the
        // request after the other four have changed it. This builder is a singleton; both Retrofit
        // builders call build() on it without changing it, so settings made here reach both
        // clients.
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(headerInterceptor)
            .addInterceptor(publicPhaseInterceptor)
            .addInterceptor(appBffHeaderInterceptor)
            .addInterceptor(appLanguageInterceptor)
            .addInterceptor(loggingInterceptor)
    }

    /**
     * Unscoped, so each injection point gets its own crypto manager.
     */
    @Provides
    fun provideCryptoManager(context: Context, useCase: WelriTecPaymentsGetPublicKeyUseCase): WelriTecPaymentsCryptoManager =
        WelriTecPaymentsCryptoManager(context, useCase)

    @Provides
    fun provideFdsTrackingInfoProvider(
        context: Context,
        dispatcherProvider: DispatcherProvider
    ): WelriTecPaymentsFdsTrackingInfoProvider =
        WelriTecPaymentsFdsTrackingInfoProvider(context, dispatcherProvider)

    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor {
            logNetworkMessage(it)
        }.apply {
            redactHeader(HEADER_COOKIE)
            // At Level.NONE the interceptor passes requests through without logging, so
            // logNetworkMessage is not reached until the level is raised.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @Provides
    fun provideInAppBrowserProxy(
        inAppBrowserProxyImpl: InAppBrowserImpl,
    ): InAppBrowser = inAppBrowserProxyImpl

    @Provides
    @Singleton
    @LongTimeoutApi
    fun provideApiRetrofit(
        apiPhase: WelriTecApiPhase,
        @LongTimeoutApi baseRetrofitBuilder: Retrofit.Builder
    ): Retrofit =
        baseRetrofitBuilder
            .baseUrl(apiPhase.baseAppApiUrl)
            .build()

    @Provides
    @ExperimentalSerializationApi
    @LongTimeoutApi
    fun provideRetrofitBuilderWithTimeout(
        httpClient: OkHttpClient.Builder,
        jsonSerializer: Json
    ): Retrofit.Builder {
        val type = "application/json".toMediaType()
        return Retrofit.Builder()
            .client(httpClient.build().newBuilder().readTimeout(80, TimeUnit.SECONDS).build())
            .addConverterFactory(
                jsonSerializer.asConverterFactory(type)
            )
    }

    /**
     * One PaymentApi per component, on the base URL with 20-second timeouts.
     */
    @Provides
    @Singleton
    fun provideCoreApi(
        @BaseApi baseRetrofit: Retrofit
    ): PaymentApi {
        return baseRetrofit.create(PaymentApi::class.java)
    }

    @Provides
    fun provideAppInterceptor(apiPhase: WelriTecApiPhase): AuthorizationInterceptor =
        AuthorizationInterceptor(apiPhase)

    @Provides
    @ExperimentalSerializationApi
    fun provideRetrofitBuilder(httpClient: OkHttpClient.Builder, jsonSerializer: Json): Retrofit.Builder {
        val type = "application/json".toMediaType()
        return Retrofit.Builder()
            .client(httpClient.build())
            .addConverterFactory(
                jsonSerializer.asConverterFactory(type)
            )
    }

    companion object {
        private const val HEADER_COOKIE = "Cookie"

        @JvmStatic
        private fun logNetworkMessage(it: String) {
            // Sends every network log line to one fixed tag at debug level.
            Logger.tag("MpmNetworkModule").d(it)
        }
    }
}
