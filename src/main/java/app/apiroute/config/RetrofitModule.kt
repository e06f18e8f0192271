/*
 * Finishes the shared Retrofit builder by setting its base URL to the one the ApiRouter builds for
 * the app API resource. It provides the result under the same RuntimeScopeMarker annotation.
 */
package app.apiroute.config

import app.component.ComponentDefinition
import apiroute2.ApiRouter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import app.component.PayAppComponent
import retrofit2.Retrofit

@Module
@InstallIn(PayAppComponent::class)
internal object RetrofitModule {
    /**
     * Retrofit fixes its base URL at build time, so a later routing change reaches only a newly
     * provided instance.
     */
    @ComponentDefinition
    @Provides
    @RuntimeScopeMarker
    fun provideRetrofit(
        baseRetrofitBuilder: Retrofit.Builder,
        @RuntimeScopeMarker apiRouter: ApiRouter,
    ): Retrofit = baseRetrofitBuilder
        .baseUrl(
            apiRouter.buildResourceUrl(
                category = "common-app-base-url",
                kind = "app-api-url",
                resourceName = "payapp/v2/",
                false
            )
        )
        .build()
}
