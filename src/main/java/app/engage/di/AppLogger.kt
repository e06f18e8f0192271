/*
 * A Hilt module in PayAppComponent that builds the EngageApi from the Retrofit qualified by
 * RuntimeScopeMarker and tags the result with ComponentDefinition.
 */
package app.engage.di

import app.apiroute.config.RuntimeScopeMarker
import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.common.app.engage.data.EngageApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import retrofit2.Retrofit

/**
 * The engage API, made by the app's base Retrofit.
 */
@Module
@InstallIn(PayAppComponent::class)
object AppLogger {
    /**
     * Retrofit's create builds a proxy that implements EngageApi from the interface's annotations.
     */
    @Provides
    @ComponentDefinition
    fun provideEngageRemoteDataSource2(
        @RuntimeScopeMarker retrofit: Retrofit,
    ): EngageApi = retrofit.create(EngageApi::class.java)
}
