// Stand-in for the tracker SDK's location-information parameter (the SDK is not served by a public registry):
// tells the tracker in which state the location was taken, sent as "lils".
package nlog

data class NLogParamLILS(
    val state: State,
) : NLogParam {
    enum class State {
        HIT,
    }

    override val key: String = "lils"
    override val value: Any
        get() = state.name.lowercase()
}
