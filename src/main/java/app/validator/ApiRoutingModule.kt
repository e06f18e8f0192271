/*
 * Builds the PayAppComponent's ApiRouter by pairing the qualified routing spec from
 * BillValidationRouting with an unqualified RoutingRule. The router is bound under the same
 * qualifier, which is how ValidatorComponent and ValidatorNetworkModule ask for it.
 */
package app.validator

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
object ApiRoutingModule {
    @Provides
    @ApiRouterQualifier
    @ComponentDefinition
    fun createApiRoute(
        @ApiRouterQualifier routingSpec: ApiRoutingSpec,
        routingRule: RoutingRule,
    ): ApiRouter {
        return ApiRouter(routingSpec, routingRule)
    }

}
