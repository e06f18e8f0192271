/*
 * Models a session outcome: Pending and Complete carry a sessionKey and fdsUuid, while Cancel is a
 * single object that returns empty strings for both.
 */
package velsatro

sealed class VelsaTroState {
    abstract val sessionKey: String
    abstract val fdsUuid: String

    data class Pending(
        override val sessionKey: String,
        override val fdsUuid: String,
    ) : VelsaTroState()

    data class Complete(
        override val sessionKey: String,
        override val fdsUuid: String,
    ) : VelsaTroState()

    data object Cancel : VelsaTroState() {
        override val sessionKey: String = ""
        override val fdsUuid: String = ""
    }
}
