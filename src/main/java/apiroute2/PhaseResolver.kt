package apiroute2

import com.pririnor.payapp.core.apiroute.ApiPhase

/** Picks the phase the app runs in from a kind's phases. */
object PhaseResolver {

    /**
     * Scheme, host and port of the server that takes every API's requests in place of the phase
     * hosts (e.g. the local stand-in of the app's servers); the picked phase keeps its path. Null
     * uses the phases' own hosts.
     */
    @JvmField
    var SERVER_URL: String? = null

    /**
     * The phase named phaseName; a kind without it falls back to its real phase, and one without
     * that to its first phase. phases must not be empty.
     */
    fun resolve(phases: List<ApiPhaseSpec>, phaseName: String): ApiPhaseSpec =
        (phases.firstOrNull { it.name == phaseName }
            ?: phases.firstOrNull { it.name == ApiPhase.REAL.phaseName }
            ?: phases.first())
            .let { phase ->
                SERVER_URL?.let { server ->
                    val rest = phase.url.substringAfter("://")
                    ApiPhaseSpec(phase.name, server.trimEnd('/') + rest.substring(rest.indexOf('/').takeIf { it >= 0 } ?: rest.length).ifEmpty { "/" })
                } ?: phase
            }
}
