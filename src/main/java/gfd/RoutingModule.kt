package gfd

import apiroute2.ApiRouter
import apiroute2.ApiRoutingSpec
import apiroute2.RoutingRule

/**
 * The GFD router: the GFD routing spec on the data layer's routing rule.
 */
object RoutingModule {
    fun provideApiRouter(routingSpec: ApiRoutingSpec, routingRule: RoutingRule): ApiRouter =
        ApiRouter(routingSpec, routingRule)
}
