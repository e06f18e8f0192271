/*
 * Gives singleton-scoped code an ApiRouterFacade by reaching into the user component held by
 * DataLayerManager. It fetches that component's ApiRouter through the RoutingProvider entry point
 * and wraps it.
 */
package apiroute

import apiroute2.ApiRouterFacade
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import datalayer.DataLayerManager

@Module
@InstallIn(SingletonComponent::class)
object RoutingHolderModule {

    /**
     * Unscoped, so each injection reads userComponent again and builds a new facade.
     */
    @Provides
    @ApiRouteMarker
    fun createRoutingHolder(
        dataLayerManager: DataLayerManager
    ): ApiRouterFacade {
        val apiRouter = EntryPoints.get(
            dataLayerManager.userComponent,
            RoutingProvider::class.java
        ).getRouting()

        return ApiRouterFacade(apiRouter)
    }
}
