package com.naver.android.techfinlib

/**
 * @param errorCode 초기화 단계에서 발생한 오류 코드
 * @param cause 예외 원인
 *
 */
class TechfinSDKInitException(val errorCode: Int, cause: Throwable? = null) : RuntimeException(cause) {

    /**
     * Realm 초기화가 필요한 오류인지 여부
     */
    fun isRealmResetNeeded() = when (errorCode) {
        // Only these three Realm errors ask for a reset. The other Realm codes (-100 to -102 and
        // -106) and all device errors return false.
        ERROR_REALM_LEGACY_NAPP_USER,
        ERROR_REALM_ENCRYPTION_KEY_CHANGED,
        ERROR_REALM_RECOVERED -> true
        else -> false
    }

    /**
     * All codes are negative: -1 to -5 for device or app checks, -100 to -106 for Realm setup, and
     * ERROR_INTERNAL well outside both.
     */
    companion object {
        const val ERROR_INTERNAL = -999999
        const val ERROR_CONTEXT_UNAVAILABLE = -1
        const val ERROR_OLDER_SDK = -2
        const val ERROR_INVALID_SIGNING_KEY = -3

        /**
         * 루팅 단말 오류 코드
         */
        const val ERROR_DEVICE_ROOTED = -4

        /**
         * TEE(Trusted Execution Environment) 미지원 단말 오류 코드
         */
        const val ERROR_TEE_UNSUPPORTED = -5


        const val ERROR_REALM_INIT_FAIL = -100
        const val ERROR_REALM_ENCRYPTION_KEY_GEN = -101
        const val ERROR_REALM_INSUFFICIENT_DISK_SPACE = -102
        const val ERROR_REALM_RECOVERED = -103
        const val ERROR_REALM_ENCRYPTION_KEY_CHANGED = -104
        const val ERROR_REALM_LEGACY_NAPP_USER = -105
        const val ERROR_REALM_VALIDATION_FAIL = -106
    }
}
