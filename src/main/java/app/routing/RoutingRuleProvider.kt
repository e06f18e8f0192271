/*
 * Hilt entry point that lets code holding a PayAppComponent fetch its marked ApiRouter without
 * being injected.
 */
package app.routing

import app.component.PayAppComponent
import apiroute2.ApiRouter
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@EntryPoint
@InstallIn(PayAppComponent::class)
interface RoutingRuleProvider {
    @ApiRouteMarker
    fun routingRule(): ApiRouter
}
