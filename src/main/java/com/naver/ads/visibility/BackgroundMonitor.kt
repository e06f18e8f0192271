package com.naver.ads.visibility

import ads.bootstrap.ForegroundMonitor

/**
 * Thin wrapper over ForegroundMonitor; measureVisibility reads isBackground on every measurement
 * unless told to ignore it.
 */
object BackgroundMonitor {

    /**
     * 백그라운드 / 포그라운드 상태에 대한 콜백을 추가한다.
     */
    @JvmStatic
    fun registerBackgroundCallback(callback: BackgroundCallback) {
        ForegroundMonitor.addCallback(callback)
    }

    /**
     * 현재 백그라운드 상태임을 반환한다.
     */
    @JvmStatic
    fun isBackground(): Boolean {
        return ForegroundMonitor.isBackground
    }

    /**
     * 콜백을 제거한다.
     */
    @JvmStatic
    fun unregisterBackgroundCallback(callback: BackgroundCallback) {
        ForegroundMonitor.removeCallback(callback)
    }

    /**
     * 백그라운드 / 포그라운드 상태 변경 시 호출되는 콜백이다.
     */
    fun interface BackgroundCallback {
        fun onBackgroundChanged(isBackground: Boolean)
    }
}
