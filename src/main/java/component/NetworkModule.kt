/*
 * Supplies the HTTP stack to the Dagger graph: a header interceptor built from the app config and
 * user info, a logging interceptor, one shared OkHttp client builder that chains them, and a
 * Retrofit builder that converts bodies with the injected Json instance. Neither builder is
 * finished here, and the Retrofit builder has no base URL or client set.
 */
package component

import logging.Logger
import dagger.Module
import dagger.Provides
import kotlinx.serialization.json.Json
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import dradarel.di.DradaRelModule
import dradarel.di.DradaRelProvidesModule
import retrofit2.Retrofit
import kotlinx.serialization.ExperimentalSerializationApi
import java.util.concurrent.TimeUnit

@Module(
    includes = [
        DradaRelProvidesModule::class,
        DradaRelModule::class
    ]
)
class NetworkModule {

    @Provides
    fun provideHeaderInterceptor(
        appInfoProvider: app.profile.MpmConfig,
        authInfoProvider: app.profile.UserInfo
    ): com.pririnor.welritec.core.retrofit.HeaderInterceptor {
        return com.pririnor.welritec.core.retrofit.HeaderInterceptor(appInfoProvider, authInfoProvider)
    }

    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor { message ->
            Logger.tag("NetworkModule").d(message)
        }.apply {
            redactHeader("Cookie")
            // With level NONE nothing reaches the logger, so the Cookie redaction only takes
            // effect if the level is raised.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    /**
     * Singleton, so every injection point shares one mutable builder. Interceptors run in the
     * order added, so the logger sees the headers the other two added.
     */
    @Provides
    @Singleton
    fun provideOkHttpClientBuilder(
        headerInterceptor: com.pririnor.welritec.core.retrofit.HeaderInterceptor,
        appLanguageInterceptor: com.pririnor.welritec.core.retrofit.AcceptLanguageInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient.Builder = OkHttpClient.Builder().apply {
        // Connecting may take 20 s and each read 10 s, while writes keep the OkHttp default.
        connectTimeout(20 , TimeUnit.SECONDS)
        readTimeout(10 , TimeUnit.SECONDS)
        addInterceptor(headerInterceptor)
        addInterceptor(appLanguageInterceptor)
        addInterceptor(loggingInterceptor)
    }

    /**
     * Unscoped, so each injection gets a new builder whose converter handles application/json
     * bodies.
     */
    @Provides
    @ExperimentalSerializationApi
    fun provideRetrofitBuilder(jsonSerializer: Json): Retrofit.Builder {
        val contentType = "application/json".toMediaType()
        return Retrofit.Builder()
            .addConverterFactory(jsonSerializer.asConverterFactory(contentType))
    }
}
