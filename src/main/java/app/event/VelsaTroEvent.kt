/*
 * Sealed WalletEventListener events: four parameterless singletons and one data class carrying a
 * session key string.
 */
package app.event

sealed interface VelsaTroEvent : WalletEventListener {
    data object OnDismiss : VelsaTroEvent

    data object CloseVelsaTro : VelsaTroEvent

    data object CloseVelsaTroFriendList : VelsaTroEvent

    data object RequestToUpdateRemitScreen : VelsaTroEvent
    data class VelsaTroSessionKeyReceived(val sessionKey: String) : VelsaTroEvent

}
