/*
 * Supplies the exchange-rate API to the PayAppComponent graph. The Retrofit instance qualified
 * with RuntimeScopeMarker generates the implementation of the interface.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx

import app.apiroute.config.RuntimeScopeMarker
import app.component.PayAppComponent
import app.component.ComponentDefinition
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import retrofit2.Retrofit

@Module
@InstallIn(PayAppComponent::class)
object NowBriefFxApiModule2 {

    @ComponentDefinition
    @Provides
    fun provideApi(
        @RuntimeScopeMarker retrofit: Retrofit,
    ): NowBriefFxApi = retrofit.create(NowBriefFxApi::class.java)
}
