/*
 * Holds one PendingUiState created with the view model, so it survives configuration changes.
 */
package com.pririnor.payapp.feature.membership.ui

import androidx.lifecycle.ViewModel
import pendingui.PendingUiState

class MembershipPendingUiViewModel : ViewModel() {
    val uiState = PendingUiState()
}
