/*
 * Handles a refresh-all event. In the balance state only the history list reloads; otherwise it
 * shows loading and then reloads all data.
 */
package com.pririnor.payapp.feature.wallet.ui.branorel

import app.event.WalletEventListener

internal suspend fun BranoRelViewModel.refreshAllEvent(
    event: WalletEventListener.RefreshAllEvent,
) {
    if (branoRelContentState.value is BranoRelState.BalanceState) {
        refreshLatestHistoryList(isInitialLoad = true)
    } else {
        _branoRelContentState.emit(BranoRelState.LoadingState)
        refreshAllData()
    }
}
