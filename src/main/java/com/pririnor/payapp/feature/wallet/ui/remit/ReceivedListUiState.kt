/*
 * Closed set of states for the received list; only Success carries the VelsaTroReceived payload.
 */
package com.pririnor.payapp.feature.wallet.ui.remit

import velsatro.VelsaTroReceived

/**
 * label repeats each subclass name as a plain string.
 */
sealed class ReceivedListUiState(val label: String) {
    data class Success(val data: VelsaTroReceived) : ReceivedListUiState("Success")
    data object Loading : ReceivedListUiState("Loading")
    data object ApiError : ReceivedListUiState("ApiError")
    data object Reloading : ReceivedListUiState("Reloading")
    data object NetworkError : ReceivedListUiState("NetworkError")
}
