package com.pririnor.payapp.feature.pay.ui.npay

/**
 * The pay sheet's own state: loading until the codes are issued, and the close event its
 * agreement and maintenance screens send.
 */
sealed class NPayUiState {
    object Loading : NPayUiState()

    object CloseEvent : NPayUiState()
}
