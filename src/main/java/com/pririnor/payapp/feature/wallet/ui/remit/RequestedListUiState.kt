/*
 * Closed set of requested-list states mirroring the received-list ones; only Success carries
 * VelsaTroRequested data.
 */
package com.pririnor.payapp.feature.wallet.ui.remit

import velsatro.VelsaTroRequested

/**
 * label holds the subclass name as a string.
 */
sealed class RequestedListUiState(val label: String) {
    data class Success(val data: VelsaTroRequested) : RequestedListUiState("Success")
    data object Loading : RequestedListUiState("Loading")
    data object ApiError : RequestedListUiState("ApiError")
    data object Reloading : RequestedListUiState("Reloading")
    data object NetworkError : RequestedListUiState("NetworkError")
}
