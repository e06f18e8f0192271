/*
 * Three singleton WalletEventListener events; an exhaustive when needs exactly three branches.
 */
package app.event

sealed interface RefreshEvent : WalletEventListener {

    data object RefreshAll : RefreshEvent

    data object RefreshStaleData : RefreshEvent

    data object ScrollToTop : RefreshEvent
}
