/*
 * Closed set of connected-account events, each a singleton object, usable wherever a
 * WalletEventListener is expected.
 */
package app.event

sealed interface ConnectedAccountEvent : WalletEventListener {

    data object RefreshConnectedAccount : ConnectedAccountEvent

    data object ShowLauncherIconSelectorBottomSheet : ConnectedAccountEvent

    data object ShowDecorationWalletBottomSheet : ConnectedAccountEvent
}
