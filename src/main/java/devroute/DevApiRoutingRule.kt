package devroute

import apiroute2.ApiRoutingSpec
import apiroute2.PhaseResolver
import apiroute2.RoutingRule
import config.ConfigSource

/**
 * Routes every API to the phase the developer chose; without a chosen phase, or for a kind that
 * the spec lacks, the default rule answers.
 */
class DevApiRoutingRule(
    private val configSource: ConfigSource,
    private val defaultRoutingRule: RoutingRule,
) : RoutingRule {

    override fun resolveBaseUrl(routingSpec: ApiRoutingSpec, category: String, kind: String): String =
        configSource.readPhase() ?: defaultRoutingRule.resolveBaseUrl(routingSpec, category, kind)

    override fun resolveDefaultUrl(routingSpec: ApiRoutingSpec, category: String, kind: String): String {
        val phase = configSource.readPhase()
        val phases = routingSpec.kinds.values.firstOrNull { it.name == kind }?.phases?.values?.toList()
        if (phase == null || routingSpec.category != category || phases.isNullOrEmpty()) {
            return defaultRoutingRule.resolveDefaultUrl(routingSpec, category, kind)
        }
        return PhaseResolver.resolve(phases, phase).url
    }
}
