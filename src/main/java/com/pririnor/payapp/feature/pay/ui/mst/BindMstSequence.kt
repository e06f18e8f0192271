package com.pririnor.payapp.feature.pay.ui.mst

import com.pririnor.welritec.payments.mst.MstState
import com.pririnor.welritec.payments.mst.NaverPayPaymentsMst
import kotlinx.coroutines.CoroutineScope

/**
 * Runs for as long as [naverPayPaymentsMst] is bound: a transmission that starts, goes on or is
 * cancelled while the MST screen is not in the foreground is disposed.
 */
internal fun bindMstSequence(
    naverPayPaymentsMst: NaverPayPaymentsMst,
    viewModel: MstViewModel,
): suspend CoroutineScope.() -> Unit = {
    naverPayPaymentsMst.mstEvents.collect { mstStatus ->
        val isTransmitting = mstStatus is MstState.InProgress ||
            mstStatus is MstState.SignalStarted ||
            mstStatus is MstState.SignalCanceled
        if (isTransmitting && !viewModel.isMstForeground()) {
            viewModel.disposeMstAllSequences()
        }
    }
}
