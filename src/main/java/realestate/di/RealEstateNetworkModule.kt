/*
 * Creates the RealEstateRemoteApi Retrofit service inside PayAppComponent from the Retrofit
 * qualified with RuntimeScopeMarker.
 */
package realestate.di

import app.apiroute.config.RuntimeScopeMarker
import app.component.ComponentDefinition
import app.component.PayAppComponent
import com.pririnor.payapp.feature.realestate.core.data.remote.RealEstateRemoteApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import retrofit2.Retrofit

@Module
@InstallIn(PayAppComponent::class)
internal object RealEstateNetworkModule {
    @ComponentDefinition
    @Provides
    fun provideRealEstateApi(
        @RuntimeScopeMarker retrofit: Retrofit
    ): RealEstateRemoteApi {
        // Retrofit.create returns a proxy whose calls use this Retrofit's base URL, client and
        // converters.
        return retrofit.create(RealEstateRemoteApi::class.java)
    }
}
