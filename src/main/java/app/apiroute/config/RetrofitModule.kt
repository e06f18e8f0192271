package app.apiroute.config

import app.component.ComponentDefinition
import apiroute2.ApiRouter
import dk0.h_2
import dk0.i_2
import fk0.e_2
import app.component.PayAppComponent
import retrofit2.Retrofit

@h_2
@e_2(PayAppComponent::class)
internal object RetrofitModule {
    /**
     * The base URL comes from the ApiRouter, so it follows whichever RoutingRule is in effect.
     */
    @ComponentDefinition
    @i_2
    @RuntimeScopeMarker
    fun provideRetrofit(
        baseRetrofitBuilder: Retrofit.Builder,
        @RuntimeScopeMarker apiRouter: ApiRouter,
    ): Retrofit = baseRetrofitBuilder
        .baseUrl(
            apiRouter.buildResourceUrl(
                service = "common-app-base-url",
                name = "app-api-url",
                endpoints = "payapp/v2/",
                false
            )
        )
        .build()
}
