/*
 * Supplies the marked ApiRouterFacade to the singleton graph by fetching the marked ApiRouter from
 * DataLayerManager's user component through RoutingRuleProvider, then wrapping it. The method has
 * no scope annotation, so the facade is rebuilt on each injection.
 */
package app.routing

import apiroute2.ApiRouterFacade
import datalayer.DataLayerManager
import dagger.Module
import dagger.Provides
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ApiRouterProvider {

    @Provides
    @ApiRouteMarker
    fun createApiRouter(
        dataLayerManager: DataLayerManager
    ): ApiRouterFacade {
        // The router is bound in PayAppComponent rather than here, so it is reached through that
        // component's entry point instead of being a parameter.
        val routingRuleProvider = EntryPoints.get(
            dataLayerManager.userComponent,
            RoutingRuleProvider::class.java
        )
        val routingRule = routingRuleProvider.routingRule()
        return ApiRouterFacade(routingRule)
    }
}
