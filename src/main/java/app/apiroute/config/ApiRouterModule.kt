package app.apiroute.config

import app.component.ComponentDefinition
import apiroute2.ApiRouter
import apiroute2.ApiRoutingSpec
import apiroute2.RoutingRule
import dk0.h_2
import dk0.i_2
import fk0.e_2
import app.component.PayAppComponent

@h_2
@e_2(PayAppComponent::class)
internal object ApiRouterModule {

    /**
     * This combines the scoped routing spec with the provided RoutingRule, for example the rule
     * from provideRoutingRule.
     */
    @ComponentDefinition
    @i_2
    @RuntimeScopeMarker
    fun provideApiRouter(
        @RuntimeScopeMarker routingSpec: ApiRoutingSpec,
        routingRule: RoutingRule
    ): ApiRouter = ApiRouter(spec = routingSpec, rule = routingRule)
}
