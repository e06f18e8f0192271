package apiroute2

import com.pririnor.payapp.core.apiroute.ApiPhase

/** Picks the phase the app runs in from a kind's phases. */
object PhaseResolver {

    /**
     * The phase named phaseName; a kind without it falls back to its real phase, and one without
     * that to its first phase. phases must not be empty.
     */
    fun resolve(phases: List<ApiPhaseSpec>, phaseName: String): ApiPhaseSpec =
        phases.firstOrNull { it.name == phaseName }
            ?: phases.firstOrNull { it.name == ApiPhase.REAL.phaseName }
            ?: phases.first()
}
