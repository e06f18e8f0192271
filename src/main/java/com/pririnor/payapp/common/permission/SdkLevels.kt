package com.pririnor.payapp.common.permission

/**
 * Android SDK 버전 상수
 */
object SdkLevels {
    /**
     * 버전 미설정 상태
     */
    const val UNSET = -1

    /**
     * 버전 제한 없음 (모든 버전 적용)
     */
    const val UNBOUNDED = Int.MAX_VALUE
}
