package com.pririnor.payapp.feature.pay.ui.mst

import com.pririnor.welritec.payments.mst.MstAvailabilityState
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * Waits for the MST environment check of [mstUiState]: Ready issues the OTC (which replaces this
 * sequence), Undetermined keeps waiting, and any other status ends with an environment error.
 */
internal class EnvStatusCollector(
    private val viewModel: MstViewModel,
    private val mstUiState: MstUiState.MstEnvCheck,
) : FlowCollector<MstAvailabilityState> {
    override suspend fun emit(value: MstAvailabilityState) {
        Logger.debug("mst envStatus: $value")
        if (value == MstAvailabilityState.Ready) {
            viewModel.createOtc(mstUiState.bankAccount, mstUiState.nPayCard)
        } else if (value != MstAvailabilityState.Undetermined) {
            // Disposing sets Idle first; the error state below replaces it.
            viewModel.disposeMstAllSequences()
            viewModel.updateMstUiState(
                MstUiState.MstSdkInternalError(MstStatus.MstEnvironmentStatus(value), mstUiState.nPayCard)
            )
        }
    }
}
