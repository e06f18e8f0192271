/*
 * Forwards each call unchanged to the wrapped ApiRouter; buildResourceUrl passes no trim flag, so
 * the router's default of trimming trailing slashes applies.
 */
package apiroute2

class ApiRouterFacade(private val apiRouter: ApiRouter) {

    fun resolveBaseUrl(routingSpec: ApiRoutingSpec, category: String, kind: String) = apiRouter.resolveBaseUrl(routingSpec, category, kind)

    fun buildUrl(category: String, kind: String) = apiRouter.buildUrl(category, kind)

    fun buildResourceUrl(category: String, kind: String, resourceName: String? = null) = apiRouter.buildResourceUrl(category, kind, resourceName)
}
