package app.routing.di

import apiroute2.ApiRouter
import apiroute2.ApiRoutingSpec
import apiroute2.RoutingRule
import app.component.ComponentDefinition
import app.component.PayAppComponent
import dk0.h_2
import dk0.i_2
import fk0.e_2

@h_2
@e_2(PayAppComponent::class)
object RoutingModule {

    @i_2
    @ComponentDefinition
    @ApiRouting
    fun provideRoutes(
        @ApiRouting
        routingSpec: ApiRoutingSpec,
        routingRule: RoutingRule
    ) = ApiRouter(routingSpec, routingRule)
}
