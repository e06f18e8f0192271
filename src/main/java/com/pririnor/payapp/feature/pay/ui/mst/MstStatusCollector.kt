package com.pririnor.payapp.feature.pay.ui.mst

import com.pririnor.welritec.payments.mst.MstState
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * Follows the MST transmission started for [mstUiState]: stop, cancel and waiting events are
 * ignored, start and progress events are checked against the OTC this sequence issued, a start
 * shows the code sent (Ready) and hands the OTC over to the payment-state tracking, and any
 * other event ends the sequence with the SDK's hardware status.
 */
internal class MstStatusCollector(
    private val mstUiState: MstUiState.OtcSuccess,
    private val viewModel: MstViewModel,
    private val expireTimeSec: Int,
) : FlowCollector<MstState> {
    override suspend fun emit(value: MstState) {
        Logger.debug("mstStatus: $value, expireTimeSec: $expireTimeSec")
        // The OTC this sequence issued; a differing token means another OTC took over.
        val currentToken = mstUiState.otc.otc
        when (value) {
            MstState.SignalStopped, is MstState.SignalCanceled, MstState.Waiting -> Unit
            is MstState.InProgress -> {
                viewModel.detectPaymentChange(currentToken, value.token, mstUiState)
            }
            is MstState.SignalStarted -> {
                if (viewModel.detectPaymentChange(currentToken, value.token, mstUiState)) return
                // The code is on air: the screen shows it sent (Ready) before the payment's state is followed.
                viewModel.updateMstUiState(MstUiState.Ready(mstUiState.nPayCard))
                viewModel.processPayInitSuccess(mstUiState.nPayCard, mstUiState.otc)
            }
            else -> {
                // Disposing sets Idle first; the error state below replaces it.
                viewModel.disposeMstAllSequences()
                viewModel.updateMstUiState(
                    MstUiState.MstSdkInternalError(MstStatus.MstHardwareStatus(value), mstUiState.nPayCard)
                )
            }
        }
    }
}
