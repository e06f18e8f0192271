/*
 * Takes the base URL from the injected config whatever spec, category or kind is passed; the
 * default URL comes from handing the named kind's phases, in map order, and that base URL to
 * PhaseResolver.
 */
package apiroute2

class DefaultApiRoutingRule(private val appApiRoutingConfig: AppApiRoutingConfig) : RoutingRule {
    override fun resolveBaseUrl(routingSpec: ApiRoutingSpec, category: String, kind: String) = appApiRoutingConfig.baseUrl

    override fun resolveDefaultUrl(routingSpec: ApiRoutingSpec, category: String, kind: String): String {
        // 요청된 category에 대한 ApiKind를 찾는다.
        if (routingSpec.category != category)
            throw IllegalArgumentException("Invalid ApiRoutingSpec.")

        // Matches on ApiKind.name rather than the map key; a wrong category, unknown kind or kind
        // without phases each throws IllegalArgumentException.
        routingSpec.kinds.values.firstOrNull { it.name == kind }?.let { founded ->
            founded.phases.values.toList().takeIf { it.isNotEmpty() }?.let { phases ->
                return PhaseResolver.resolve(phases, appApiRoutingConfig.baseUrl).url
            } ?: throw IllegalArgumentException("Can not find default phase for api kind($kind) in routing spec. RoutingSpec is empty.")
        } ?: throw IllegalArgumentException("Can not find api kind($kind) in routing spec.")
    }
}
