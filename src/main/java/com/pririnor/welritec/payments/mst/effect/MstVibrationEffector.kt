/*
 * Plays a vibration for a payment token and, when the duration is positive, runs a per-second
 * countdown in the activity's lifecycle scope. The countdown publishes the remaining seconds to
 * progressFlow and calls onTimeout at zero. Each start first calls cancel, which stops any earlier
 * timer and vibration.
 */
package com.pririnor.welritec.payments.mst.effect

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.pririnor.welritec.core.support.SharedFlowFactory
import com.pririnor.welritec.payments.mst.MstState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.vibration2.VibratorHelper

class MstVibrationEffector(private val onTimeout: () -> Unit): VibrationEffector {

    private var timerJob: Job? = null

    private val mutableProgress = SharedFlowFactory.createDropOldestFlow<MstState.InProgress>()
    val progressFlow = mutableProgress.asSharedFlow()

    override fun cancel(activity: FragmentActivity) {
        timerJob?.cancel()
        VibratorHelper.cancel2(activity)
    }

    override fun start(activity: FragmentActivity, token: String, durationSeconds: Int) {
        cancel(activity)

        // Nothing vibrates or counts down unless the activity is resumed, and cancel has already
        // stopped any earlier run.
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }

        VibratorHelper.vibrateDefault(activity)

        // A zero or negative duration gives a single vibration with no countdown, no progress and
        // no timeout.
        if (durationSeconds <= 0) {
            return
        }

        // Counts down once per second and reports the remaining seconds until it reaches zero.
        timerJob = activity.lifecycleScope.launch {
            // For durationSeconds = 3 this yields 2, 1, 0, each emitted after one tickMillis
            // delay, so onTimeout fires about 3 seconds after start.
            for (second in (0 until durationSeconds).reversed()) {
                // This check runs before each wait, so leaving RESUMED stops the countdown without
                // emitting or calling onTimeout.
                if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    Logger.debug("[MST] Vibration is canceled by lifecycle.")
                    cancel(activity)
                    break
                }

                delay(tickMillis)
                mutableProgress.tryEmit(MstState.InProgress(token, second))
                Logger.debug("[MST] Vibration progress: $second second(s) remain.")

                if (second == 0) {
                    Logger.debug("[MST] Vibration is canceled by timer.")
                    onTimeout.invoke()
                    cancel(activity)
                }
            }
        }
    }

    companion object {
        const val tickMillis = 1000L
    }
}
