package com.pririnor.payapp.feature.pay.ui.util

/**
 * 일시정지 타이머 만료 여부를 확인하는 유틸리티
 */
object PauseExpiryChecker {

    /**
     * 일시정지 만료 기준 시간 (밀리초)
     */
    const val PAUSE_TIMEOUT_MS: Long = 300000 // 5분

    /**
     * 일시정지 시간이 초과되었는지 확인합니다.
     *
     * @param lastPausedTime 마지막 pause 시점의 시간 (System.currentTimeMillis()로 가져온 시간)
     * @return 일시정지 시간이 초과되었거나 lastPausedTime이 미래 시간이면 true, 아니면 false
     */
    public fun isPauseExpired(lastPausedTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        // For example, with a pause at t, a check at t+299999 ms is not expired and a check at
        // t+300000 is. A negative duration means the clock moved back, and that also counts as
        // expired.
        val pauseDuration = currentTime - lastPausedTime

        // 일시정지 시간이 5분 이상 경과했으면 만료
        // 또는 lastPausedTime이 미래 시간이면 만료
        return pauseDuration >= PAUSE_TIMEOUT_MS || pauseDuration < 0
    }
}
