/*
 * Builds the TraceApi Retrofit service from the injected OkHttp and Retrofit builders, using the
 * phase's DradaRel base URL; being unscoped, each injection builds a fresh client and service.
 */
package dradarel.di

import com.pririnor.welritec.core.support.WelriTecApiPhase
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import trace.remote.TraceApi

@Module
class DradaRelProvidesModule {
    @Provides
    fun provideDradaRelApi(
        phase: WelriTecApiPhase,
        baseHttpClientBuilder: OkHttpClient.Builder,
        baseRetrofitBuilder: Retrofit.Builder,
    ): TraceApi = baseRetrofitBuilder
        .client(baseHttpClientBuilder.build())
        .baseUrl(phase.baseDradaRelApiUrl)
        .build()
        .create(TraceApi::class.java)
}
