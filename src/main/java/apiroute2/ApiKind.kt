package apiroute2

/** One API of a routing spec: its url for each phase, stored under the phase name. */
data class ApiKind(
    var name: String,
    var desc: String,
    var useDynamicPhase: Boolean = false,
    var phases: MutableMap<String, ApiPhaseSpec> = mutableMapOf(),
) {

    fun validate() {
        if (name.isEmpty())
            throw IllegalArgumentException("Api kind name is empty.")

        if (phases.isEmpty())
            throw IllegalArgumentException("There aren't any phases defined for api kind($name).")
    }
}
