package com.pririnor.welritec.recognize.idcard.ui.scan

import android.graphics.RectF
import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 카메라 자동 초점 맞추기 컨트롤러
 *
 * @property lifecycleOwner 라이프사이클의 관찰 대상
 * @property viewFinder 미리보기 뷰
 * @property camera 컨트롤 대상 [Camera]
 */
internal class IDScanCameraAutoFocusController(
    private val lifecycleOwner: LifecycleOwner,
    private val viewFinder: PreviewView,
    private val camera: Camera
) {
    /**
     * 자동 초점 예약 작업
     */
    private var autoFocusJob: Job? = null

    /**
     * 초점을 맞출 좌표 영역
     */
    private var focusArea: RectF = RectF()

    /**
     * 자동 초점 맞추기 반복 실행
     *
     * 이 함수는 코루틴 스코프에서 호출이 필요합니다.
     */
    private suspend fun repeatAutoFocusing() {
        // 300_000 / 2000 gives 150 attempts, so focusing stops after about five minutes.
        repeat(AUTO_FOCUS_ATTEMPTS) {
            // Point is rebuilt on each attempt, so a new focusArea applies from the next attempt.
            val autoFocusPoint = viewFinder.meteringPointFactory
                .createPoint(focusArea.centerX(), focusArea.centerY())
            val action = FocusMeteringAction.Builder(autoFocusPoint).build()
            camera.cameraControl.startFocusAndMetering(action)
            delay(AUTO_FOCUS_INTERVAL_MS)
        }
    }

    /**
     * 자동 초점 맞추기 시작
     */
    fun startAutoFocusing() {
        // Only one loop runs; a second call keeps the running loop.
        if (autoFocusJob != null) return

        // launchWhenStarted pauses the loop while the owner is below STARTED.
        autoFocusJob = lifecycleOwner.lifecycleScope.launchWhenStarted {
            repeatAutoFocusing()
        }.also { job ->
            job.invokeOnCompletion { if (autoFocusJob === job) autoFocusJob = null }
        }
    }

    /**
     * 자동 초점 맞추기 중지
     */
    fun stopAutoFocusing() {
        autoFocusJob?.cancel()
        // Cleared here rather than waiting for the completion handler, so a restart right after
        // stopping is not skipped.
        autoFocusJob = null
        camera.cameraControl.cancelFocusAndMetering()
    }

    /**
     * 초점을 맞출 영역 업데이트
     */
    fun updateFocusArea(rectF: RectF) {
        focusArea = rectF
        startAutoFocusing()
    }

    companion object {
        /**
         * 카메라 자동 초점 맞추기 타임 아웃
         */
        const val AUTO_FOCUS_TIMEOUT_MS = 300_000L

        /**
         * 자동 초점 맞추기 호출 간의 인터벌
         */
        const val AUTO_FOCUS_INTERVAL_MS = 2000L

        /**
         * 최대 자동 초점 시도 횟수
         */
        val AUTO_FOCUS_ATTEMPTS: Int
            get() = (AUTO_FOCUS_TIMEOUT_MS / AUTO_FOCUS_INTERVAL_MS).toInt()
    }
}
