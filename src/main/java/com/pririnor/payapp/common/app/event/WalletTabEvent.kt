package com.pririnor.payapp.common.app.event

/** Events of the wallet tab; ScrollToTopFilter lets only [ScrollToTop] through. */
sealed interface WalletTabEvent {
    data object ScrollToTop : WalletTabEvent
}
