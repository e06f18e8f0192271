package com.pririnor.payapp

/**
 * State of the payment tab's tab row: the tabs are being loaded, or [Init] holds the tabs to show.
 */
sealed interface TabState {
    data object Loading : TabState

    data class Init(val tabList: List<WalletTabDef>) : TabState
}
