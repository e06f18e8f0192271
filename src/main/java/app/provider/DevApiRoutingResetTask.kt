/*
 * Resets dev API routing from a default phase: it stores the phase, records whether one is
 * present, and clears routing only when that phase is null.
 */
package app.provider

import com.pririnor.payapp.core.support.UnitUseCase
import config.ConfigSource

class DevApiRoutingResetTask @javax.inject.Inject constructor(
    private val devApiRoutingCache: ConfigSource,
) : UnitUseCase<String?> {

    override suspend fun execute(defaultPhase: String?) {
        devApiRoutingCache.savePhase(defaultPhase)
        val hasPhase = defaultPhase != null
        devApiRoutingCache.setHasPhase(hasPhase)
        if (!hasPhase) {
            devApiRoutingCache.clearRouting()
        }
    }

}
