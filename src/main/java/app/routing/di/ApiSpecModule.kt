/*
 * Provides the app-wide ApiRouterFacade by taking the user component from DataLayerManager and
 * wrapping the ApiRouter it exposes. The provider has no scope annotation, so each injection reads
 * userComponent again.
 */
package app.routing.di

import apiroute2.ApiRouterFacade
import datalayer.DataLayerManager
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn

@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
object ApiSpecModule {

    @Provides
    @ApiRouting
    fun provideApiSpec(dataLayerManager: DataLayerManager): ApiRouterFacade {
        val component = dataLayerManager.userComponent
        val routes = EntryPoints.get(component, RoutingProvider::class.java).routes()
        return ApiRouterFacade(routes)
    }
}
