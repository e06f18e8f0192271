/*
 * Exposes the phase held by the injected config source as a use case, returning whatever readPhase
 * yields.
 */
package app.provider

import com.pririnor.payapp.core.support.UseCase
import config.ConfigSource

class DevApiPhaseProvider @javax.inject.Inject constructor(
    private val devApiRoutingCache: ConfigSource
) : UseCase<String?> {

    override suspend fun execute(): String? = devApiRoutingCache.readPhase()

}
