/*
 * Builds the ApiRouter for PayAppComponent from the @ApiRouting spec and the RoutingRule. The
 * binding is marked @ComponentDefinition and @ApiRouting, matching what RoutingProvider requests.
 */
package app.routing.di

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
object RoutingModule {

    @Provides
    @ComponentDefinition
    @ApiRouting
    fun provideRoutes(
        @ApiRouting
        routingSpec: ApiRoutingSpec,
        routingRule: RoutingRule
    ) = ApiRouter(routingSpec, routingRule)
}
