package app.event

/**
 * Events of the wallet screens, passed on the WalletEventBus.
 */
sealed interface WalletEventListener {
    data object RefreshAllEvent : WalletEventListener

    /** A wallet dialog was closed. */
    data object DialogDismissEvent : WalletEventListener
}
