/*
 * Flow collector for the countdown. Each emitted value is cast to Number and then either shown as
 * minutes and seconds or, at zero, used to move a Ready state to Expired with a short vibration.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import com.pririnor.payapp.R
import com.pririnor.payapp.feature.pay.ui.mst.MstUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class RemainingTimeCollector<T>(
    private val handler: MstPaymentsDetailUiHandler,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Number throws ClassCastException here.
        val remainingTimeSec = (value as Number).toInt()
        // Zero only expires a Ready state; in any other state that tick changes nothing and the
        // shown time stays as it was.
        if (remainingTimeSec == 0) {
            val currentState = handler.viewModel.uiState.value
            if (currentState is MstUiModel.Ready) {
                handler.viewModel.setState(MstUiModel.Expired(info = currentState.info))
                // 진동
                val vibrator = handler.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                // Vibrates for 5 ms at default amplitude, and only when the vibrator service is
                // present.
                vibrator?.vibrate(VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        } else {
            // For example 125 seconds gives 2 and 5 for the minutes and seconds in the format
            // string.
            handler.binding.remainingTime.text = handler.context.getString(
                R.string.mst_remain_time_format,
                remainingTimeSec / 60,
                remainingTimeSec % 60,
            )
        }
    }
}
