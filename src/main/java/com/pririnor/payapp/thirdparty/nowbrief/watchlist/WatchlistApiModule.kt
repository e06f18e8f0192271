/*
 * Provides WatchlistApi in PayAppComponent from the Retrofit qualified by RuntimeScopeMarker.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist

import app.apiroute.config.RuntimeScopeMarker
import app.component.ComponentDefinition
import app.component.PayAppComponent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import retrofit2.Retrofit

@Module
@InstallIn(PayAppComponent::class)
object WatchlistApiModule {

    @ComponentDefinition
    @Provides
    fun provideWatchlistApi(@RuntimeScopeMarker retrofit: Retrofit): WatchlistApi {
        // Endpoint paths resolve against this Retrofit instance's base URL and converters.
        return retrofit.create(WatchlistApi::class.java)
    }
}
