/*
 * Builds an ApiRouterFacade from the ApiRouter inside the data layer's current user component.
 */
package app.apiroute.config

import dagger.Module
import dagger.Provides
import datalayer.DataLayerManager
import apiroute2.ApiRouterFacade
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DataLayerModule {

    @Provides
    @RuntimeScopeMarker
    fun provideDataLayerClient(dataLayerManager: DataLayerManager): ApiRouterFacade {
        // The provider is unscoped, so each request reads userComponent again. EntryPoints.get
        // fails if that component does not expose DataLayerComponent.
        val entryPoint = EntryPoints.get(
            dataLayerManager.userComponent,
            DataLayerComponent::class.java
        )
        return ApiRouterFacade(entryPoint.provideConfig())
    }
}
