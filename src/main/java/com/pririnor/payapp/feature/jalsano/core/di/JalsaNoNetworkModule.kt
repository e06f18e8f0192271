package com.pririnor.payapp.feature.jalsano.core.di

import app.component.ComponentDefinition
import app.component.PayAppComponent
import apiroute2.ApiRouter
import com.pririnor.payapp.feature.jalsano.core.data.JalsaNoApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import retrofit2.Retrofit

@InstallIn(PayAppComponent::class)
@Module
object JalsaNoNetworkModule {
    
    /**
     * Qualified so this Retrofit, with the routed jalsano base URL, does not clash with other
     * Retrofit bindings in PayAppComponent.
     */
    @ApiRoutingQualifier
    @ComponentDefinition
    @Provides
    fun provideRetrofit(
        baseRetrofitBuilder: Retrofit.Builder,
        @ApiRoutingQualifier apiRouter: ApiRouter
    ): Retrofit {
        // The base URL follows the phase the router selects for jalsanoApiName.
        return baseRetrofitBuilder
            .baseUrl(apiRouter.buildUrl(JalsaNoApiRouting.jalsaNoApiName, "jalsano"))
            .build()
    }
    
    @ComponentDefinition
    @Provides
    fun provideJalsaNoApi(@ApiRoutingQualifier retrofit: Retrofit): JalsaNoApi {
        // Built from the qualified Retrofit, so every JalsaNoApi call goes to the routed base
        // URL.
        return retrofit.create(JalsaNoApi::class.java)
    }
}
