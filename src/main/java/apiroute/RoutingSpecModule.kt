/*
 * Builds the ApiRouter inside PayAppComponent from the singleton routing spec and a RoutingRule.
 * The binding carries @ApiRouteMarker so that RoutingProvider.getRouting can hand out the same
 * router.
 */
package apiroute

import apiroute2.ApiRouter
import apiroute2.ApiRoutingSpec
import apiroute2.RoutingRule
import app.component.ComponentDefinition
import app.component.PayAppComponent
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module
@InstallIn(PayAppComponent::class)
object RoutingSpecModule {

    @Provides
    @ApiRouteMarker
    @ComponentDefinition
    fun createRouting(
        @ApiRouteMarker routingSpec: ApiRoutingSpec,
        routingRule: RoutingRule
    ): ApiRouter {
        return ApiRouter(routingSpec, routingRule)
    }
}
