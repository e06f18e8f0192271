package dashboard

import apiroute.ApiRouteMarker
import apiroute2.ApiRouterFacade
import javax.inject.Inject

/**
 * Gives the address of the dashboard web page, which the dashboard tab entry and the wallet open in
 * the in-app browser. The router resolves it for "dashboard" under "home".
 */
class DashboardWebPageRouter @Inject constructor(
    @ApiRouteMarker private val apiRouterAccessor: ApiRouterFacade,
) {
    fun getUrl(): String = apiRouterAccessor.buildResourceUrl("dashboard", "home")
}
