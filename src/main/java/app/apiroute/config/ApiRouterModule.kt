/*
 * Provides the Hilt graph with an ApiRouter built from the routing spec carrying the
 * RuntimeScopeMarker annotation and the RoutingRule chosen in ApiRoutingModule; RetrofitModule
 * reads this router to get its base URL.
 */
package app.apiroute.config

import app.component.ComponentDefinition
import apiroute2.ApiRouter
import apiroute2.ApiRoutingSpec
import apiroute2.RoutingRule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import app.component.PayAppComponent

@Module
@InstallIn(PayAppComponent::class)
internal object ApiRouterModule {

    /**
     * Only an ApiRoutingSpec binding that carries RuntimeScopeMarker satisfies the routingSpec
     * parameter.
     */
    @ComponentDefinition
    @Provides
    @RuntimeScopeMarker
    fun provideApiRouter(
        @RuntimeScopeMarker routingSpec: ApiRoutingSpec,
        routingRule: RoutingRule
    ): ApiRouter = ApiRouter(routingSpec = routingSpec, routingRule = routingRule)
}
