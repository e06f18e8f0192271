/*
 * Builds the marked ApiRouter inside PayAppComponent from the marked ApiRoutingSpec and a
 * RoutingRule. RoutingRuleProvider then exposes this router to ApiRouterProvider.
 */
package app.routing

import app.component.ComponentDefinition
import app.component.PayAppComponent
import apiroute2.ApiRouter
import apiroute2.ApiRoutingSpec
import apiroute2.RoutingRule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module
@InstallIn(PayAppComponent::class)
object ApiRoutingFactory {
    @ComponentDefinition
    @Provides
    @ApiRouteMarker
    fun createRoute(
        @ApiRouteMarker routingSpec: ApiRoutingSpec,
        routingRule: RoutingRule
    ): ApiRouter {
        return ApiRouter(routingSpec, routingRule)
    }
}
