/*
 * Keeps the camera refocusing on the centre of the last touched area, using a coroutine tied to
 * the owner's lifecycle. Only one loop runs at a time. onTouched only replaces the area, and the
 * running loop reads it again each round. The loop ends after its fixed number of attempts, on
 * stopAutoFocusing, or when the lifecycle scope is cancelled, and on completion it clears the job
 * so a later start can launch a new one.
 */
package com.pririnor.welritec.recognize.creditcard.controller

import android.graphics.RectF
import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CardFrameFocusController(
    private val lifecycleOwner: LifecycleOwner,
    private val viewFinder: PreviewView,
    private val camera: Camera
) {
    /**
     * Until the first touch this is empty, so focusing aims at point (0, 0).
     */
    private var focusArea: RectF = RectF()
    private var autoFocusJob: Job? = null

    fun onTouched(rectF: RectF) {
        this.focusArea = rectF

        startAutoFocusing()
    }

    fun startAutoFocusing() {
        // A second start while a loop is running is ignored. The running loop already picks up a
        // new focus area.
        if (autoFocusJob != null) return

        autoFocusJob = lifecycleOwner.lifecycleScope.launch {
            repeatAutoFocusing()
        }.also { job ->
            job.invokeOnCompletion {
                autoFocusJob = null
            }
        }
    }

    // Re-triggers focus on the centre of the focus area at a fixed interval.
    private suspend fun repeatAutoFocusing() {
        repeat(getMaxAttempts()) {
            val factory = viewFinder.meteringPointFactory
            val point = factory.createPoint(
                focusArea.centerX(), focusArea.centerY()
            )

            val action = FocusMeteringAction.Builder(point)
                .build()

            camera.cameraControl.startFocusAndMetering(action)

            delay(FOCUS_INTERVAL_MS)
        }
    }

    fun stopAutoFocusing() {
        autoFocusJob?.cancel()
        autoFocusJob = null

        // Cancelling the job alone would leave the last focus and metering action active, so it is
        // cancelled on the camera as well.
        camera.cameraControl.cancelFocusAndMetering()
    }

    private companion object {
        const val AUTO_FOCUS_TIMEOUT_MS: Long = 5 * 60 * 1000
        const val FOCUS_INTERVAL_MS: Long = 2000

        /**
         * 300000 / 2000 gives 150 attempts, about five minutes at one attempt every two seconds.
         */
        fun getMaxAttempts() = (AUTO_FOCUS_TIMEOUT_MS / FOCUS_INTERVAL_MS).toInt()
    }
}
