/*
 * Builder DSL for ApiRoutingSpec: the top-level builder runs the lambda and then validates the
 * whole spec, while the nested helpers build a kind or phase, run its lambda, and only then put it
 * into the parent's map under its name, so a repeated name replaces the earlier entry.
 */
package apiroute2

import com.pririnor.payapp.core.apiroute.ApiPhase

/**
 * RoutingSpec recipe문.
 */
fun buildApiRoutingSpec(category: String, lambda: ApiRoutingSpec.() -> Unit) =
    ApiRoutingSpec(category).apply(lambda).apply { validate() }

fun ApiRoutingSpec.addApiKind(name: String, desc: String, useDynamicPhase: Boolean = false,  lambda: ApiKind.() -> Unit) =
    ApiKind(name, desc, useDynamicPhase).apply(lambda).apply { this@addApiKind.kinds[name] = this }

/**
 * Keyed by the phase's phaseName, so this and addNamedPhase with the same name overwrite one
 * another.
 */
fun ApiKind.addPhase(apiPhase: ApiPhase, lambda: ApiPhaseSpec.() -> Unit) =
    ApiPhaseSpec(apiPhase.phaseName).apply(lambda).apply { this@addPhase.phases[apiPhase.phaseName] = this }

fun ApiKind.addNamedPhase(name: String, lambda: ApiPhaseSpec.() -> Unit) =
    ApiPhaseSpec(name).apply(lambda).apply { this@addNamedPhase.phases[name] = this }

/**
 * phaseRange 크기만큼 반복으로 phase를 추가한다. urlPattern = "api/{phase}" => api/phase1  ... , phase{range}
 * @param urlPattern url pattern with {phase} ex) api/{phase}, api/{phase}/users, {phase}/users/get
 */
fun ApiKind.addPhasesInRange(phaseName: String, phaseRange: IntRange, urlPattern: String) {
    for (i in phaseRange) {
        // For example, "phase" over 1..2 with "api/{phase}" adds phase1 at api/phase1 and phase2
        // at api/phase2; an empty range adds nothing.
        val pname = phaseName + i
        addNamedPhase(pname) {
            url = urlPattern.replace("{phase}", pname)
        }
    }
}
