package com.pririnor.payapp.common.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * pause 또는 dispose 시 [resumed]를 true로 바꿔,
 * 이후에는 resume 콜백 대신 pause 콜백이 실행되게 함.
 */

internal class PauseOrDisposeObserver(
    private val scope: LifecycleResumePauseEffectScope,
    private val resumed: MutableState<Boolean>
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * This runs on pause and when the effect leaves composition. Nothing here sets the flag back
     * to false.
     */
    override fun runPauseOrOnDisposeEffect() {
        resumed.value = true
    }
}
