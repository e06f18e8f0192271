package com.pririnor.payapp.feature.wallet.ui.support

/**
 * The screen a wallet UI event is meant for: the wallet home, or the dutch-pay (request money)
 * screen, which binds its own channel while it is open above the home.
 */
enum class WalletUiEventChannel {
    DEFAULT,
    DUTCH_PAY,
}
