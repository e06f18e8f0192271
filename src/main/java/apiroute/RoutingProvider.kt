/*
 * Entry point that exposes PayAppComponent's qualified ApiRouter to RoutingHolderModule.
 */
package apiroute

import apiroute2.ApiRouter
import app.component.PayAppComponent
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@InstallIn(PayAppComponent::class)
@EntryPoint
interface RoutingProvider {

    @ApiRouteMarker
    fun getRouting(): ApiRouter
}
