package com.pririnor.welritec.payments.core.secure

/**
 * The platform value is always "android" unless an implementation overrides it.
 */
interface WelriTecPaymentsDeviceScreenSecureProvider {

    /**
     * 기기 잠금 여부 (Y/N)
     */
    val lockedYn: String

    /**
     * 화면 잠금 타입
     */
    val screenLockType: String

    /**
     * 플랫폼
     */
    val platform: String
        get() = "android"

    /**
     * 기기 잠금 여부
     */
    val isDeviceLocked: Boolean

    /**
     * 국내 결제 헤더
     */
    suspend fun getDomesticHeaders(): Map<String, String>

    /**
     * 해외 결제 헤더
     */
    suspend fun getOverseasHeaders(): Map<String, String>
}
