/*
 * Holds a TransportRefundUiState in a StateFlow that starts at Init; updateUiState replaces it and
 * collectors watch it through the read-only uiState.
 */
package com.pririnor.welritec.payments.transport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pririnor.welritec.payments.transport.ui.support.TransportRefundUiState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class TransportRefundWithdrawalViewModel @Inject constructor() : ViewModel() {

    private val mutableUiState = MutableStateFlow<TransportRefundUiState>(TransportRefundUiState.Init)
    val uiState = mutableUiState.asStateFlow()

    /**
     * Launches on viewModelScope and returns the Job; setting a state equal to the current one
     * causes no new emission.
     */
    fun updateUiState(uiState: TransportRefundUiState): Job = viewModelScope.launch {
        mutableUiState.emit(uiState)
    }

}
