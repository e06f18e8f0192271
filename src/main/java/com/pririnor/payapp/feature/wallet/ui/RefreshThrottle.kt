package com.pririnor.payapp.feature.wallet.ui

/**
 * 마지막 호출 시각을 기준으로 새로고침이 필요한지 결정하는 쓰로틀.
 *
 * 직전 호출로부터 [refreshIntervalMillis] 이상 지났으면 `true` 를 반환하고,
 * 호출할 때마다 마지막 시각을 현재 시각으로 갱신한다.
 *
 * 프로세스 수명 동안 싱글톤으로 상태를 유지 — 시계만 참조.
 */
internal object RefreshThrottle {
    const val refreshIntervalMillis: Long = 300_000L

    private var lastCheckedAt: Long = 0L

    fun isRefreshDue(): Boolean {
        val now = System.currentTimeMillis()
        if (lastCheckedAt == 0L) {
            // 초기화: 첫 진입은 "체크할 마지막 시각" 이 없으므로 never-checked → refresh 불필요.
            lastCheckedAt = now
            return false
        }
        val elapsed = now - lastCheckedAt
        val due = elapsed >= refreshIntervalMillis
        // Updated even when not due, so calls under 300,000 ms apart keep postponing the refresh
        // indefinitely.
        lastCheckedAt = now
        return due
    }
}
