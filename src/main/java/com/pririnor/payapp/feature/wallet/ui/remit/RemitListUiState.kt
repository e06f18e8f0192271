/*
 * Pairs the requested-list and received-list states so one value describes both lists together.
 */
package com.pririnor.payapp.feature.wallet.ui.remit

data class RemitListUiState(
    val requestedListUiState: RequestedListUiState,
    val receivedListUiState: ReceivedListUiState,
) {
    /**
     * Preset snapshots with both halves in the same phase.
     */
    companion object {
        val LOADING = RemitListUiState(RequestedListUiState.Loading, ReceivedListUiState.Loading)
        val RELOADING = RemitListUiState(RequestedListUiState.Reloading, ReceivedListUiState.Reloading)
    }
}
