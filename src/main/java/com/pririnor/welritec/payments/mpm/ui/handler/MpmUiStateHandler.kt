/*
 * Callback contract that delivers three MPM UI state changes, each method receiving one specific
 * MpmState subtype.
 */
package com.pririnor.welritec.payments.mpm.ui.handler

import com.pririnor.welritec.payments.mpm.ui.MpmState

interface MpmUiStateHandler {
    fun onAgreementStateChanged(mpmUiState: MpmState.FinishedState)
    fun onLocationStateChanged(mpmUiState: MpmState.PointDrawState)
    fun onOpenBankingStateChanged(mpmUiState: MpmState.PointDrawOneMoreState)
}
