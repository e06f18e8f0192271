package data.provider2

import apiroute2.ApiRouterFacade
import datalayer.DataLayerManager
import dagger.Module
import dagger.Provides
import f30.j_2
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ProviderFactory {

    /**
     * Provides an [ApiRouterFacade] wrapping the router obtained through the [ProviderService] entry point of
     * [DataLayerManager.userComponent].
     */
    @Provides
    @j_2
    fun createProvider(dataLayerManager: DataLayerManager): ApiRouterFacade {
        // The router is resolved from the current user component on every call, and each call
        // builds a new facade.
        return ApiRouterFacade(EntryPoints.get(dataLayerManager.userComponent, ProviderService::class.java).load())
    }
}
