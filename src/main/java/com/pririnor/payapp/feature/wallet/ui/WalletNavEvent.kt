package com.pririnor.payapp.feature.wallet.ui

/**
 * Nav events the youth wallet home handles itself: a locked balance or deposit asks for the FDS
 * check again.
 */
sealed interface WalletNavEvent {
    data object BalanceLock : WalletNavEvent

    data object DepositLock : WalletNavEvent
}
